package nl.syrirel.app.user.evribex

import androidx.compose.runtime.Composable
import app.evribex.ui.StateCrossfade
import app.friends.FriendUIModel
import app.friends.FriendsOverviewUIModel
import app.livedata.UiState

/**
 * The friends overview inside the snackbar host: closing, adding, renewing, inviting and removing
 * are handed on to the screen's callbacks.
 */
@Composable
internal fun EvriBexSnackbarContent(
	selectedFriends: FriendsOverviewUIModel?,
	state: UiState,
	onResetState: () -> Unit,
	onClearDialog: () -> Unit,
	onFriendAction: (FriendUIModel) -> Unit,
	onFriendSelect: (FriendUIModel) -> Unit,
	onFriendError: (FriendUIModel) -> Unit,
	onRetry: () -> Unit,
) {
	StateCrossfade(
		onBack = onResetState,
		onAddFriendClick = onClearDialog,
		onFriendClick = onFriendAction,
		onRemoveFriendClick = onFriendError,
		onInviteFriendClick = onFriendSelect,
		onRenewInviteClick = onRetry,
		friendsState = selectedFriends,
		state = state,
	)
}
