/*
 * Acts on the user's answer to a friend confirmation. A confirmed or failed deletion starts
 * ConfirmRemoveFriendJob through asyncOn, with ConfirmRemoveFriendErrorJob's invoke passed
 * alongside it. A failed invite launches EvriBexFriendCoroutine in the given scope.
 */
package app.evribex.ui

import app.analytics.AnalyticsScreen
import app.friends.confirmation.FriendConfirmation
import app.tracking.AnalyticsTracker
import evribex.ConfirmRemoveFriendErrorJob
import evribex.ConfirmRemoveFriendJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.syrirel.app.user.evribex.EvriBexFragment
import nl.syrirel.app.user.evribex.EvriBexFriendCoroutine
import app.ui.util.asyncOn
import androidx.lifecycle.viewModelScope

class FriendActionObserver(
	val fragment: EvriBexFragment,
	val scope: CoroutineScope,
	val analytics: AnalyticsTracker,
) : (FriendConfirmation) -> Unit {
	override fun invoke(
		confirmation: FriendConfirmation,
	): Unit {
		when (confirmation) {
				is FriendConfirmation.ConfirmFriendDeletion, is FriendConfirmation.FailedFriendDeletion -> {
					val viewModel = fragment.viewModel
					val friend = confirmation.friend
					// Runs in viewModelScope, which is cancelled only when the view model is
					// cleared.
					asyncOn(viewModel.viewModelScope, ConfirmRemoveFriendErrorJob(viewModel, friend)::invoke) { ConfirmRemoveFriendJob(viewModel, friend).run() }
				}
				is FriendConfirmation.FailedFriendInvite -> scope.launch { EvriBexFriendCoroutine(fragment, confirmation) }
			}
		// Sits after the when, so every confirmation type logs one action with no parameters.
		analytics.logAction(AnalyticsScreen.EvriBex, emptyMap())
	}

}
