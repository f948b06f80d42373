package performance

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.composeTexts
import app.tapText
import app.viewmodel4.ScreenViewModel
import nl.syrirel.app.performance.workoutsynchronization.WorkoutSynchronizationOverviewFragment
import nl.syrirel.app.performance.workoutsynchronization.navigation.WorkoutSynchronizationNavigationActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Google Fit set-up that the permission settings open: its host shows the connect screen, Fit
 * is not connected (no activity recognition grant, no Google account), and "No, thanks" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSynchronizationTest {

    @Test
    fun setUpShowsTheConnectScreenAndClosesOnNoThanks() {
        val activity: FragmentActivity =
            Robolectric.buildActivity(WorkoutSynchronizationNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = activity.supportFragmentManager.fragments.single() as WorkoutSynchronizationOverviewFragment
        val viewModel: ScreenViewModel = fragment.overviewViewModel.value
        // Not connected: asking goes on to the Google Fit sign-in.
        assertTrue(viewModel.loading.value)
        val texts = composeTexts(fragment.requireView())
        assertTrue(texts.toString(), "Connect health data" in texts && "Enable" in texts)

        tapText(fragment.requireView(), "No, thanks")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
