package app.evribex.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.friends.FriendUIModel
import app.friends.FriendsOverviewUIModel
import app.home.actions.LifecycleAnalyticsLogger
import app.lifecycle2.OnResumeEffect
import app.livedata.UiState
import app.theme2.Spacing
import app.tracking.AnalyticsTracker
import app.venue.specialist.ActionHandler

@Composable
fun EvriBexStateContent(
	onRetryClick: () -> Unit,
	onAddFriendClick: () -> Unit,
	onRenewInviteClick: (FriendUIModel) -> Unit,
	onInviteFriendClick: (FriendUIModel) -> Unit,
	onRemoveFriendClick: (FriendUIModel) -> Unit,
	friendsState: FriendsOverviewUIModel,
	analytics: AnalyticsTracker,
	state: UiState
) {
	val modifier: Modifier = Modifier
		.fillMaxWidth()

	// While the error view is shown, the resume effect logs through ActionHandler; in every other
	// state it logs through LifecycleAnalyticsLogger.
	if (state is UiState.ErrorState)	{
		OnResumeEffect(effect = ActionHandler(analytics, 1))
	} else {
		OnResumeEffect(effect = LifecycleAnalyticsLogger(analytics, 1))
	}
	// Loading shows the friend content, padded at the bottom by a button height plus medium
	// spacing.
	when (state) {
		is UiState.LoadingState -> EvriBexScreenContent(onAddFriendClick, onRenewInviteClick, onInviteFriendClick, onRemoveFriendClick, friendsState, modifier.padding(bottom = Spacing.buttonHeight + Spacing.medium))
		is UiState.ErrorState -> ErrorView(onRetryClick, state, modifier.padding(top = Spacing.large))
		is UiState.IdleState -> PlaceholderContent(modifier)
	}
}
