/*
 * Renders the invite sheet's body by passing the current friend and UI state to friendInviteCard,
 * which sends invite taps to the activity's view model.
 */
package nl.syrirel.app.user.evribex.invite

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.friends.FriendUIModel
import app.invite.friendInviteCard
import app.livedata.UiState
import app.theme2.Spacing

@Composable
internal fun ColumnScope.BottomSheetContent(
    activity: InviteFriendActivity,
    email: State<FriendUIModel>,
    content: State<UiState>
) {
    // Reading each State's value here makes this composable recompose whenever either flow emits.
    // The padding keeps the card clear of the navigation bar.
    friendInviteCard(
        onInviteFriend = activity.viewModel::onInviteFriend,
        friend = email.value,
        state = content.value,
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = Spacing.spacing24),
    )
}
