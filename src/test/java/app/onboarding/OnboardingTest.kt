/*
 * Drives the onboarding carousel end to end under Robolectric, starting from a logged-in member's
 * profile host. A tap on the profile's onboarding item only records an activity start. The test
 * takes that intent, builds the onboarding activity from it, and waits until the view model's
 * state is a success. It then checks the greeting and the screen count, and taps Next through each
 * titled page plus once more, expecting the activity to finish.
 */
package app.onboarding

import alternatives.waitForMainLooper
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.composeTexts
import app.tapText
import app.ui.dialog.UiState
import nl.syrirel.app.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import app.profile.openProfileHost

/** The onboarding carousel re-run from the profile: it greets the member by name, Next pages through it, and on the last page returns to the profile. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : BackendStandInTest() {

    @Test
    fun greetsTheMemberAndFinishesWhenDone() {
        // The member is logged in before the profile opens so its items load, and the greeting
        // checked below expects this member's name.
        logInAsMember()
        // As a tap on the profile's onboarding item does.
        val profile = openProfileHost().requireView()
        waitForMainLooper("the profile's items", { composeTexts(profile) }) { "How the app works" in composeTexts(profile) }
        tapText(profile, "How the app works")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // peekNextStartedActivity only looks at the recorded start without taking it, so the next
        // line can still consume it with nextStartedActivity.
        waitForMainLooper("the onboarding", { null }) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        // Pausing the choreographer before the activity is built means frames are produced only as
        // the main looper's clock moves.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<OnboardingViewModel>()

        waitForMainLooper("the onboarding screens", { viewModel.state.value }) { viewModel.state.value is UiState.Success }
        // The success data is read as an untyped list: one greeting for Sam plus the five titled
        // pages tapped through below gives the six entries.
        val screens = (viewModel.state.value as UiState.Success).data as List<*>
        assertEquals(ChoiceItem.Greeting("Sam"), screens.first())
        assertEquals(6, screens.size)

        // Next pages through every screen; on the last one it finishes, as Skip does.
        waitForMainLooper("the Next button", { composeTexts(activity.window.decorView) }) { "Next" in composeTexts(activity.window.decorView) }
        val titles = listOf("Book your classes", "Check in with your phone", "Train your way", "Follow your progress", "Train together")
        // The loop starts on the greeting, so five taps show the five titles in order, and the
        // sixth tap, on the last page, finishes the activity.
        for (title in titles) {
            tapText(activity.window.decorView, "Next")
            waitForMainLooper(title, { composeTexts(activity.window.decorView) }) { title in composeTexts(activity.window.decorView) }
        }
        tapText(activity.window.decorView, "Next")
        waitForMainLooper("the activity to finish", { composeTexts(activity.window.decorView) }) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
