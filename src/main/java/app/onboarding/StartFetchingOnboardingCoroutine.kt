/*
 * Shows loading, waits for the first non-null profile, marks onboarding seen, then publishes six
 * screens led by a first-name greeting.
 */
package app.onboarding

import flags.Flag
import app.ui.dialog.setLoading
import app.ui.dialog.setSuccess
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun OnboardingViewModel.startFetchingOnboarding() {

                state.setLoading()
                // Suspends until a non-null value arrives; failures reach handleError through the
                // launch in OnboardingViewModel.
                val result = onboardingSource().filterNotNull().first()
                // Set only after a profile arrives, so a failed fetch leaves the flag unset.
                preferences.setFlag(Flag.SeenOnboarding, true)
                val screen = result.firstName.let { ChoiceItem.Greeting(it) }
                val secondScreen = ChoiceItem.Booking
                val thirdScreen = ChoiceItem.Access
                val fourthScreen = ChoiceItem.Training
                val fifthScreen = ChoiceItem.Progress
                val answerScreen = ChoiceItem.Community
                val items = persistentListOf(screen, secondScreen, thirdScreen, fourthScreen, fifthScreen, answerScreen)
                state.setSuccess(items)

}
