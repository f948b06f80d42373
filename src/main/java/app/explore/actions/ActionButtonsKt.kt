/*
 * Draws one friend entry: the name and status on the left, then a button that depends on the
 * status, then a remove icon. actionColumn wraps actionRow, which calls statusText,
 * crossfadeActionButton and removeButton in that order, passing the same friend to each. Three
 * separate Crossfades are keyed on friend.status, so a status change animates the text and both
 * buttons together with the same MotionTokens tween. The callbacks receive the friend back, and
 * the only state held here is the remembered interaction source of the remove icon.
 */
package app.explore.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.R
import app.friends.FriendUIModel
import friendship.model.FriendshipStatus
import app.home.ui.SpacerDimens
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonPrimary
import app.ui.button.TextButtonSecondary

/**
 * Each status gets its own child, so switching status fades one button out while the next fades in
 * over the same duration. Accepted shows no button; Expired offers a new invite.
 */
@Composable
public fun crossfadeActionButton(onRenew: (FriendUIModel) -> Unit, onInvite: (FriendUIModel) -> Unit, friend: FriendUIModel, enabled: Boolean, modifier: Modifier = Modifier): Unit = Crossfade(targetState = friend.status, modifier = modifier, animationSpec = MotionTokens.tweenSpec(MotionTokens.defaultDuration), label = "Renew Button Crossfade") { status ->
            when (status) {
                // An empty branch leaves this Crossfade child with no content, so the previous
                // button fades to nothing.
                FriendshipStatus.Accepted -> {
                }

                FriendshipStatus.Expired -> {
                    // Only this button takes the caller's enabled flag. Its start padding
                    // separates it from the status text.
                    TextButtonPrimary(stringResource(R.string.invite_friend_btn_label), { onInvite(friend) }, Modifier.padding(start = Spacing.elementSpacing).padding(vertical = Spacing.edgeSpacing), enabled)
                }

                FriendshipStatus.Pending -> {
                    // This button gets no enabled flag, and its click goes to onRenew.
                    TextButtonSecondary(stringResource(R.string.remove_connection_btn_label), { onRenew(friend) }, Modifier.padding(start = Spacing.elementSpacing).padding(vertical = Spacing.edgeSpacing))
                }
            }
        }

/**
 * Lays out one entry row at least 70dp tall, with its children centred vertically.
 */
@Composable
public fun actionRow(onRenew: (FriendUIModel) -> Unit, onInvite: (FriendUIModel) -> Unit, onRemove: (FriendUIModel) -> Unit, friend: FriendUIModel, enabled: Boolean, modifier: Modifier = Modifier): Unit = Row(modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = 70.dp), verticalAlignment = Alignment.CenterVertically) {
    // A weight of 1 lets the text take all width the two buttons leave, which pushes them to the
    // end of the row.
    statusText(friend, Modifier.weight(1.0f))
    crossfadeActionButton(onRenew, onInvite, friend, enabled)
    removeButton(onRemove, friend)
}

/**
 * Stacks the row above a spacer that fades in or out as visible changes.
 */
@Composable
public fun actionColumn(onRenew: (FriendUIModel) -> Unit, onInvite: (FriendUIModel) -> Unit, onRemove: (FriendUIModel) -> Unit, friend: FriendUIModel, enabled: Boolean, visible: Boolean, modifier: Modifier = Modifier): Unit = Column(modifier = modifier) {
            actionRow(onRenew, onInvite, onRemove, friend, enabled)
            // The enter and exit fades use the same tween as the crossfades, so the spacer
            // animates at the same pace as the row. The fixed height comes from SpacerDimens.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.height(SpacerDimens.spacerHeight),
                enter = fadeIn(MotionTokens.tweenSpec(MotionTokens.defaultDuration)),
                exit = fadeOut(MotionTokens.tweenSpec(MotionTokens.defaultDuration)),
                content = FriendScreenLambdas.animatedContent,
            )
        }

/**
 * Shows the friend's name above a status line that crossfades whenever friend.status changes.
 */
@Composable
public fun statusText(friend: FriendUIModel, modifier: Modifier = Modifier): Unit = Column(
    modifier = modifier
        .animateContentSize(MotionTokens.tweenSpec(MotionTokens.defaultDuration))
        .padding(start = Spacing.edgeSpacing)
        .padding(vertical = Spacing.edgeSpacing),
    verticalArrangement = Arrangement.Center,
) {
    Text(friend.name, color = ThemeLocals.LocalColors.current.textColor, style = ThemeLocals.LocalTypography.current.body)
    // The status content comes from FriendScreenLambdas and receives the target status.
    Crossfade(targetState = friend.status, animationSpec = MotionTokens.tweenSpec(MotionTokens.defaultDuration), label = "Status Text Crossfade", content = FriendScreenLambdas.statusTextContent)
}

/**
 * Shows a tappable icon for every status except Pending.
 */
@Composable
public fun removeButton(onRemove: (FriendUIModel) -> Unit, friend: FriendUIModel, modifier: Modifier = Modifier): Unit = Crossfade(targetState = friend.status, modifier = modifier, animationSpec = MotionTokens.tweenSpec(MotionTokens.defaultDuration), label = "Remove Button Crossfade") { status ->
        // No remove action while the request is pending
        if (status != FriendshipStatus.Pending) {
            // The source is remembered inside the Crossfade child, so each status child keeps its
            // own source.
            val interactionSource = remember { MutableInteractionSource() }
            // An unbounded ripple is not clipped to the 48dp box.
            val indication = ripple(bounded = false)
            // clickable takes a null indication, so the box draws no ripple of its own. Taps still
            // go to the shared interaction source.
            Box(
                modifier = modifier
                    .size(48.dp)
                    .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = { onRemove(friend) }),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The icon draws the ripple from that same source, so the feedback appears on the
                // icon rather than across the whole touch area.
                Icon(
                    painter = painterResource(R.drawable.ic_menu_move),
                    contentDescription = null,
                    modifier = Modifier.padding(start = Spacing.elementSpacing).indication(interactionSource, indication),
                    tint = ThemeLocals.LocalColors.current.iconTint,
                )
            }
        }
    }
