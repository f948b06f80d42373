package nl.syrirel.app.user.evribex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.friends.FriendsOverviewUIModel
import screen.StateCrossfade
import app.livedata.UiState

internal class EvriBexSnackbarContent(
	private val fragment: EvriBexFragment,
	private val friendsState: State<FriendsOverviewUIModel>,
	private val requestState: State<UiState>
) {

	@Composable
	operator fun invoke(box: BoxScope) {
		// Reading both State values here, inside the composable, makes it recompose whenever the
		// friends overview or the request state changes.
		val friendsOverview = friendsState.value
		val requestUiState = requestState.value
		StateCrossfade(
			fragment.viewModel::onClose,
			fragment.viewModel::onAddFriend,
			fragment.viewModel::onRenewRequest,
			fragment.viewModel::onInviteFriend,
			fragment.viewModel::onRemoveFriend,
			fragment.viewModel::onRetry,
			friendsOverview,
			requestUiState
		)
	}
}
