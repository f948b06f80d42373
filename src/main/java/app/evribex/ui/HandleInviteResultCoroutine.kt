package app.evribex.ui

import app.friends.FriendUIModel
import kotlinx.coroutines.delay
import nl.syrirel.app.user.evribex.EvriBexFragment

// Waits before handing the invited friend over to the view model.
suspend fun HandleInviteResultCoroutine(fragment: EvriBexFragment, friend: FriendUIModel): Unit {
	delay(EvriBexFragment.INVITE_RESULT_DELAY)
	// The view model is read after the delay, so the dispatch goes to the instance present at that
	// time.
	val viewModel = fragment.viewModel
	viewModel.navigationEvents.send { it.showFailedToInvite(friend) }
}
