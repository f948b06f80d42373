package performance

import android.Manifest
import android.graphics.Color
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.drawToBitmap
import app.composeTexts
import app.tapText
import app.viewmodel4.ScreenViewModel
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import nl.syrirel.app.performance.workoutsynchronization.WorkoutSynchronizationOverviewFragment
import nl.syrirel.app.performance.workoutsynchronization.navigation.WorkoutSynchronizationNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The Google Fit set-up that the permission settings open: its host shows the connect screen, Fit
 * is not connected (no activity recognition grant, no Google account), and "No, thanks" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSynchronizationTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setUpShowsTheConnectScreenAndClosesOnNoThanks() {
        val activity: FragmentActivity =
            Robolectric.buildActivity(WorkoutSynchronizationNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = activity.supportFragmentManager.fragments.single() as WorkoutSynchronizationOverviewFragment
        val viewModel: ScreenViewModel = fragment.overviewViewModel.value
        // Not connected: asking goes on to the Google Fit sign-in.
        assertTrue(viewModel.loading.value)
        val texts = composeTexts(fragment.requireView())
        assertTrue(texts.toString(), "Connect health data" in texts && "Google Fit" in texts && "Enable" in texts)
        // Its white texts stand on a dark ground (a cream one hid them).
        val ground = fragment.requireView().drawToBitmap().getPixel(1, 1)
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, ground) >= 4.5)

        tapText(fragment.requireView(), "No, thanks")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun enableAsksTheGoogleAccountForFitAccess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val activity: FragmentActivity =
            Robolectric.buildActivity(WorkoutSynchronizationNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = activity.supportFragmentManager.fragments.single() as WorkoutSynchronizationOverviewFragment

        // Activity recognition is granted but the Fit scopes are not: the Google sign-in asks for them.
        tapText(fragment.requireView(), "Enable")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val request = shadowOf(activity).nextStartedActivityForResult
        // Without Google Play services on the device, the sign-in runs in the app's own sign-in hub.
        assertEquals(SignInHubActivity::class.java.name, request.intent.component?.className)
    }
}
