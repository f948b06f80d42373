package app.onboarding

import app.logging.Logger
import app.onboarding.choice.ChoiceItem
import app.ui.dialog.setSuccess
import invite.InviteFriendViewModel
import invites.InviteFriendsAction
import kotlinx.collections.immutable.persistentListOf

fun OnboardingViewModel.handleError(e: Throwable) {
            Logger.logError(e)
            // Shows the onboarding screens without a name when fetching fails
            val items = persistentListOf(ChoiceItem.NamedChoice(null), ChoiceItem.FirstChoice, ChoiceItem.SecondChoice,
                ChoiceItem.ThirdChoice, ChoiceItem.FourthChoice, ChoiceItem.FifthChoice)
            // Sets success rather than an error state, so onboarding can still continue after a
            // failure.
            state.setSuccess(items)
}

fun InviteFriendViewModel.handleError(throwable: Throwable) {
        Logger.logError(throwable)
        // Failures reach the invite screen as a one-off event, not as state.
        val transition = InviteFriendsAction(6)
        events.send(transition)
}
