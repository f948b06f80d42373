/*
 * Shows a card that invites one friend: the friend's name as a headline, an invite message built
 * from the name and email, and a full-width send button. It logs a screen view through
 * OnResumeEffect. The caller owns both the send action and the UiState. The card itself only
 * disables the button while the state is LoadingState, so the caller must move the state out of
 * loading to enable it again.
 */
package app.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.friends.FriendUIModel
import app.lifecycle2.OnResumeEffect
import app.livedata.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import app.ui2.AppCompositionLocals
import nl.syrirel.R

@Composable
fun friendInviteCard(
    onInviteFriend: () -> Unit,
    friend: FriendUIModel,
    state: UiState,
    modifier: Modifier = Modifier,
) {
  val navigation = AppCompositionLocals.localAnalytics.current
  // The tracker comes from the composition local, so the screen view goes to whichever tracker
  // is provided above this card.
  OnResumeEffect { navigation.logScreen("EvriBexInviteFriend") }
  // Children stack from the top and align to the start. The caller's modifier applies only to this
  // column, while each child builds its own chain from a fresh Modifier.
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Text(
        text = friend.name,
        modifier =
            Modifier.fillMaxWidth()
                .padding(top = Spacing.spacing16)
                .padding(horizontal = Spacing.spacing16),
        color = ThemeLocals.dimensLocal.current.neutral900,
        style = ThemeLocals.typographyLocal.current.headline5,
    )

    Text(
        text = stringResource(R.string.friend_invite_invite, friend.name, friend.email ?: ""),
        modifier =
            Modifier.fillMaxWidth()
                .padding(top = Spacing.spacing16)
                .padding(horizontal = Spacing.spacing16),
        color = ThemeLocals.dimensLocal.current.neutral700,
        style = ThemeLocals.typographyLocal.current.body1,
    )

    // The button is off while the invite is being sent.
    TextButtonDefault(
        stringResource(R.string.friend_invite_send),
        onClick = onInviteFriend,
        modifier =
            Modifier.fillMaxWidth()
                .padding(top = Spacing.spacing16)
                .padding(horizontal = Spacing.spacing16),
        enabled = state != UiState.LoadingState,
    )
  }
}
