/*
 * Picks what the friends body shows from a UiState: an error view with retry, a placeholder while
 * loading or while no overview exists, and otherwise the scrollable friend list wired to the add,
 * renew, invite and remove callbacks.
 */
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

@Composable
fun EvriBexStateContent(
	onRetryClick: () -> Unit,
	onAddFriendClick: () -> Unit,
	onRenewInviteClick: (FriendUIModel) -> Unit,
	onInviteFriendClick: (FriendUIModel) -> Unit,
	onRemoveFriendClick: (FriendUIModel) -> Unit,
	friendsState: FriendsOverviewUIModel?,
	analytics: AnalyticsTracker,
	state: UiState
) {
	// Shared base; each branch appends its own padding to a new chain, so the branches never
	// affect each other.
	val modifier: Modifier = Modifier
		.fillMaxWidth()

	if (state is UiState.ErrorState)	{
		// Runs LifecycleAnalyticsLogger(analytics, 1) on resume; the else branch registers the
		// same, so logging does not depend on state.
		OnResumeEffect(onResume = LifecycleAnalyticsLogger(analytics, 1))
	} else {
		OnResumeEffect(onResume = LifecycleAnalyticsLogger(analytics, 1))
	}
	// Once loaded, the friend content shows, padded at the bottom by a button height plus medium
	// spacing; until then the placeholder.
	when (state) {
		is UiState.ErrorState -> ErrorView(state, onRetryClick, modifier.padding(top = Spacing.large))
		is UiState.LoadingState -> PlaceholderContent(modifier)
		else -> if (friendsState == null) PlaceholderContent(modifier) else ScrollableContent(onAddFriendClick, onRenewInviteClick, onRemoveFriendClick, onInviteFriendClick, friendsState, modifier.padding(bottom = Spacing.buttonHeight + Spacing.medium))
	}
}
