/*
 * Builds the friends section of the explore screen in Compose. FriendsScreen shows a title, then
 * crossfades between an empty state and FriendList each time the friends list changes. FriendList
 * draws one keyed row per friend, then an animated block that shows only while not selected, then
 * an add-friend row. The caller's callbacks are passed down unchanged, so the caller owns every
 * action.
 */
package app.explore.actions

import kotlinx.collections.immutable.ImmutableList as b_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.client.CommonLambdas
import app.friends.FriendUIModel
import app.home.ui.ShowBackgroundSpacer
import app.theme2.ThemeLocals
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.ui.button.ClickableBoxes.ClickableBoxWithBackground
import app.R
import androidx.compose.animation.togetherWith
import app.ui.button.TextButtonDefault

@Composable
public fun FriendActionRow(
  onClick: () -> Unit,
  tinted: Boolean,
  modifier: Modifier = Modifier,
) {
  // The tinted flag is the only input to the content lambda. FriendList passes its selected state
  // here.
  ClickableBoxWithBackground(
  	onClick = onClick,
  	modifier = modifier,
  	content = PillButtonLineContent(tinted).content,
  )
}

@Composable
public fun FriendList(
  onAddFriend: () -> Unit,
  onRenewInvite: (FriendUIModel) -> Unit,
  onInviteFriend: (FriendUIModel) -> Unit,
  onRemoveFriend: (FriendUIModel) -> Unit,
  friends: b_2<FriendUIModel>,
  enabled: Boolean,
  selected: Boolean,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    // key(friend.id) ties each row's composition state to the friend rather than to its position,
    // so removing or reordering friends does not move remembered state onto a neighbour.
    friends.forEachIndexed { index, friend: FriendUIModel ->
      key(friend.id) {
        // visible is true for every row except the last. With three friends, indices 0 and 1 get
        // true and index 2 gets false. A single friend gets false.
        actionColumn(
        	onRenew = onRenewInvite,
        	onInvite = onInviteFriend,
        	onRemove = onRemoveFriend,
        	friend = friend,
        	enabled = enabled,
        	visible = index != friends.lastIndex,
        )
      }
    }
    // This block shows only while selected is false. The + operator runs the fade and size change
    // together. Every spec uses slowestDuration, so both halves finish at the same moment.
    AnimatedVisibility(
    	visible = !selected,
    	modifier = Modifier.fillMaxWidth(),
    	enter = fadeIn(
    		animationSpec = MotionTokens.createTween(MotionTokens.slowestDuration),
    	) + expandVertically(
    		animationSpec = MotionTokens.createTween(MotionTokens.slowestDuration),
    	),
    	exit = fadeOut(
    		animationSpec = MotionTokens.createTween(MotionTokens.slowestDuration),
    	) + shrinkVertically(
    		animationSpec = MotionTokens.createTween(MotionTokens.slowestDuration),
    	),
    	content = ButtonLambdas.buttonVisibleContent,
    )
    // tinted mirrors selected, so this row's look changes in step with the block above hiding.
    FriendActionRow(
    	onClick = onAddFriend,
    	modifier = Modifier.fillMaxWidth().padding(top = Spacing.spacing16),
    	tinted = selected,
    )
  }
}

@Composable
public fun FriendsScreen(
  onAddFriend: () -> Unit,
  onRenewInvite: (FriendUIModel) -> Unit,
  onInviteFriend: (FriendUIModel) -> Unit,
  onRemoveFriend: (FriendUIModel) -> Unit,
  friends: b_2<FriendUIModel>,
  enabled: Boolean,
  selected: Boolean,
  modifier: Modifier = Modifier,
) {
  Column(
  	modifier = modifier,
  	verticalArrangement = Arrangement.spacedBy(Spacing.spacing32),
  	horizontalAlignment = Alignment.Start,
  ) {
    Text(
    	text = stringResource(R.string.friends_title),
    	modifier = Modifier.padding(horizontal = Spacing.spacing16),
    	style = ThemeLocals.typographyLocal.current.titleStyle,
    )
    // AnimatedContent compares targetState by equality. Any change in the list contents therefore
    // crossfades the whole branch, even between two non-empty lists. The lambda reads items rather
    // than friends, so the outgoing content keeps drawing the old list during the fade.
    AnimatedContent(
    	targetState = friends,
    	transitionSpec = { fadeIn(MotionTokens.createTween()) togetherWith fadeOut(MotionTokens.createTween()) },
    	label = "Friend List Crossfade",
    ) { items ->
      if (items.isEmpty()) {
        // Only onAddFriend is needed here. The per-friend callbacks and the enabled and selected
        // flags are unused in the empty case.
        EmptyFriendState(
        	onAddFriend = onAddFriend,
        )
      } else {
        FriendList(
        	onAddFriend = onAddFriend,
        	onRenewInvite = onRenewInvite,
        	onInviteFriend = onInviteFriend,
        	onRemoveFriend = onRemoveFriend,
        	friends = items,
        	enabled = enabled,
        	selected = selected,
        )
      }
    }
  }
}

@Composable
public fun InviteHeader(modifier: Modifier = Modifier) {
  Row(modifier = modifier,
  		horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4),
    verticalAlignment = Alignment.Top,
  ) {
    // A null contentDescription marks the logo as decorative, so accessibility services skip it
    // and read only the label.
    Image(
    	painter = painterResource(R.drawable.exploreplus_logo),
    	contentDescription = null,
    )
    Text(
    	text = stringResource(R.string.friends_invite_friends),
    	color = ThemeLocals.dimensLocal.current.accentColor,
    	style = ThemeLocals.typographyLocal.current.labelStyle,
    )
  }
}

@Composable
public fun EmptyFriendState(
  onAddFriend: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The padding is chained after the caller's modifier, so anything the caller passes sits outside
  // this horizontal inset.
  Column(
  	modifier = modifier.padding(horizontal = Spacing.spacing16),
  	verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
  	horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Image(
    	painter = painterResource(R.drawable.employees),
    	contentDescription = null,
    )
    Text(
    	text = stringResource(R.string.friends_empty_subtitle),
    	modifier = Modifier.fillMaxWidth(),
    	color = ThemeLocals.dimensLocal.current.secondaryTextColor,
    	textAlign = TextAlign.Center,
    	style = ThemeLocals.typographyLocal.current.bodyStyle,
    )
    TextButtonDefault(
    	text = stringResource(R.string.friends_add_friend),
    	onClick = onAddFriend,
    	modifier = Modifier.fillMaxWidth(),
    )
    // The spacer's top padding of 32 comes on top of the column's 16 spacing, which leaves a
    // larger gap below the button.
    ShowBackgroundSpacer(
    	modifier = Modifier.fillMaxWidth().padding(top = Spacing.spacing32),
    )
  }
}
