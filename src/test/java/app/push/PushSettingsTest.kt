package app.push

import alternatives.waitForMainLooper
import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.livedata.UiState
import app.tapSwitch
import nl.syrirel.R
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import nl.syrirel.app.push.PushPermissionsActivity
import nl.syrirel.app.user.push.UserPushSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.PushPermissionsViewModel
import userpush.UserPushSettingsViewModel
import java.time.Duration

/**
 * The member's push topics: the settings screen, opened from the permission settings, loads and saves them; the permission prompt saves
 * every topic on and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PushSettingsTest : BackendStandInTest() {

    @Before
    fun grantNotifications() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun loadedSettings(activity: UserPushSettingsActivity): UserPushSettingsViewModel {
        val viewModel = activity.viewModel
        // The wait needs both conditions, so it does not stop on a settled state that has no
        // settings yet.
        waitForMainLooper("the push settings", { viewModel.uiState.value }) {
            viewModel.uiState.value is UiState.LoadingState && viewModel.settings.value != null
        }
        return viewModel
    }

    /** Opens the push settings as the permission settings' push row does. */
    private fun openFromPermissionSettings(): UserPushSettingsActivity {
        val settings = Robolectric.buildActivity(UserProfileSettingsActivity::class.java).setup().get()
        // The second of idle time lets the new screen settle before its first button is clicked.
        // The idle() after the click runs its posted work, so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settings.findViewById<View>(R.id.firstButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent is taken from the settings activity's own shadow, so the push settings screen
        // is built with whatever extras that button put on it.
        return Robolectric.buildActivity(UserPushSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    @Test
    fun settingsScreenLoadsAndSavesTheTopics() {
        logInAsMember()
        val activity = openFromPermissionSettings()
        val viewModel = loadedSettings(activity)
        // Topics are read in the order recents, bookings, news. The tapSwitch indexes below assume
        // switch 0 is recents and switch 2 is news.
        fun topics() = viewModel.settings.value!!.let { listOf(it.areRecentsEnabled, it.areBookingsEnabled, it.areNewsEnabled) }
        assertEquals(listOf(true, true, false), topics())

        // The recent-activity switch off, then the news switch on; each save runs off the main thread.
        val screen = activity.window.decorView
        tapSwitch(screen, 0)
        // Waiting for both the flipped value and the settled state means the second tap happens
        // only after the first save has finished.
        waitForMainLooper("the first save", { viewModel.uiState.value }) { topics()[0] == false && viewModel.uiState.value is UiState.LoadingState }
        tapSwitch(screen, 2)
        waitForMainLooper("the second save", { viewModel.uiState.value }) { topics()[2] == true && viewModel.uiState.value is UiState.LoadingState }
        // Opening the screen again reads both back from the server.
        val reopened = loadedSettings(openFromPermissionSettings()).settings.value!!
        // The starting values [true, true, false] flipped at positions 0 and 2 give [false, true,
        // true], read back through a newly opened screen.
        assertEquals(listOf(false, true, true), listOf(reopened.areRecentsEnabled, reopened.areBookingsEnabled, reopened.areNewsEnabled))
    }

    @Test
    fun permissionPromptSavesEveryTopicAndCloses() {
        logInAsMember()
        val activity = Robolectric.buildActivity(PushPermissionsActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<PushPermissionsViewModel>()

        // As the prompt's confirm button does.
        viewModel.onSubmit()
        // The prompt closes only after its submission is handled, so the fresh settings screen
        // below reads what the prompt saved.
        waitForMainLooper("the prompt to close", { viewModel.uiStateFlow.value }) { activity.isFinishing }

        val settings = Robolectric.buildActivity(UserPushSettingsActivity::class.java).setup().get()
        assertTrue(loadedSettings(settings).settings.value!!.areNewsEnabled)
    }
}
