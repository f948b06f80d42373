package app.onboarding

import app.feedback.Flag
import app.onboarding.choice.ChoiceItem
import app.ui.dialog.setLoading
import app.ui.dialog.setSuccess
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun OnboardingViewModel.startFetchingOnboarding() {

                state.setLoading()
                // Suspends until the source emits its first non-null value; later emissions are
                // ignored.
                val result = onboardingSource().filterNotNull().first()
                // Set as soon as data arrives, before the screens are built and shown.
                preferences.setFlag(Flag.SeenOnboarding, true)
                val screen = result.firstName.let { ChoiceItem.NamedChoice(it) }
                val secondScreen = ChoiceItem.FirstChoice
                val thirdScreen = ChoiceItem.SecondChoice
                val fourthScreen = ChoiceItem.ThirdChoice
                val fifthScreen = ChoiceItem.FourthChoice
                val answerScreen = ChoiceItem.FifthChoice
                // Order matters: the named screen comes first and the answer screen last.
                val items = persistentListOf(screen, secondScreen, thirdScreen, fourthScreen, fifthScreen, answerScreen)
                state.setSuccess(items)

}
