package app.onboarding

import app.logging.Logger
import app.ui.dialog.setSuccess
import kotlinx.collections.immutable.persistentListOf

fun OnboardingViewModel.handleError(e: Throwable) {
            Logger.logError(e)
            // Shows the onboarding screens without a name when fetching fails
            val items = persistentListOf(ChoiceItem.Greeting(null), ChoiceItem.Booking, ChoiceItem.Access,
                ChoiceItem.Training, ChoiceItem.Progress, ChoiceItem.Community)
            // Sets success rather than an error state, so onboarding can still continue after a
            // failure.
            state.setSuccess(items)
}
