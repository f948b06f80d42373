package app.onboarding

import alternatives.waitForMainLooper
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.ui.dialog.UiState
import nl.syrirel.app.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.composeTexts
import app.profile.openProfileHost
import app.tapText

/** The onboarding carousel re-run from the profile: it greets the member by name, and done returns to the profile. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : BackendStandInTest() {

    @Test
    fun greetsTheMemberAndFinishesWhenDone() {
        logInAsMember()
        // As a tap on the profile's onboarding item does.
        val profile = openProfileHost().requireView()
        waitForMainLooper("the profile's items", { composeTexts(profile) }) { "How the app works" in composeTexts(profile) }
        tapText(profile, "How the app works")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        waitForMainLooper("the onboarding", { null }) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val viewModel = activity.getViewModel<OnboardingViewModel>()

        waitForMainLooper("the onboarding screens", { viewModel.state.value }) { viewModel.state.value is UiState.Success }
        val screens = (viewModel.state.value as UiState.Success).data as List<*>
        assertEquals(ChoiceItem.Greeting("Sam"), screens.first())
        assertEquals(6, screens.size)

        // As the last screen's done button does.
        viewModel.onDone()
        waitForMainLooper("the activity to finish", { activity.isFinishing }) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
