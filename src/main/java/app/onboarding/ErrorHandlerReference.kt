/*
 * Error handlers: both log the throwable; onboarding falls back to nameless screens, the invite
 * flow closes with Failure.
 */
package app.onboarding

import app.logging.Logger
import app.ui.dialog.setSuccess
import app.faq.ui.ResultStatus
import invite.InviteCallback
import invite.InviteFriendViewModel
import kotlinx.collections.immutable.persistentListOf

fun OnboardingViewModel.handleError(e: Throwable) {
            Logger.logError(e)
            // Shows the onboarding screens without a name when fetching fails
            val items = persistentListOf(ChoiceItem.Greeting(null), ChoiceItem.Booking, ChoiceItem.Access,
                ChoiceItem.Training, ChoiceItem.Progress, ChoiceItem.Community)
            // Replacing the loading state here keeps onboarding usable when the name cannot be
            // fetched.
            state.setSuccess(items)
}

fun InviteFriendViewModel.handleError(throwable: Throwable) {
        Logger.logError(throwable)
        // The receiver of this event closes the invite flow and reports Failure.
        val transition: (InviteCallback) -> Unit = { it.close(ResultStatus.Failure) }
        navigationEvents.send(transition)
}
