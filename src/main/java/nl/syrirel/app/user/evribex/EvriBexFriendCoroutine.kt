package nl.syrirel.app.user.evribex

import app.friends.confirmation.FriendConfirmation
import kotlinx.coroutines.delay

/** Waits [EvriBexFragment.EVENT_DELAY], then hands the friend of the event to the view model. */
internal suspend fun EvriBexFriendCoroutine(fragment: EvriBexFragment, event: FriendConfirmation) {
	// If the calling scope is cancelled during this delay, nothing is sent.
	delay(EvriBexFragment.EVENT_DELAY)
	val viewModel = fragment.viewModel
	// Only a FailedFriendInvite may be passed; any other confirmation makes this cast throw.
	val friend = (event as FriendConfirmation.FailedFriendInvite).friend
	viewModel.overviewEvents.send { it.onFriendConfirmed(friend) }
}
