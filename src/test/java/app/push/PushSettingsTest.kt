package app.push

import alternatives.waitForMainLooper
import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.push2.PushSettings
import app.livedata.UiState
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

/**
 * The member's push topics: the settings screen loads and saves them; the permission prompt saves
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
        waitForMainLooper("the push settings", { viewModel.uiState.value }) {
            viewModel.uiState.value is UiState.LoadingState && viewModel.settings.value != null
        }
        return viewModel
    }

    @Test
    fun settingsScreenLoadsAndSavesTheTopics() {
        logInAsMember()
        val viewModel = loadedSettings(Robolectric.buildActivity(UserPushSettingsActivity::class.java).setup().get())
        assertEquals(listOf(true, true, false), viewModel.settings.value!!.let { listOf(it.areRecentsEnabled, it.areBookingsEnabled, it.areNewsEnabled) })

        // As the news switch does.
        viewModel.sendPushSettings(PushSettings(recents = true, bookings = true, news = true))
        // The save runs off the main thread: done once the news topic shows on and the state is back.
        waitForMainLooper("the save", { viewModel.uiState.value }) {
            viewModel.settings.value?.areNewsEnabled == true && viewModel.uiState.value is UiState.LoadingState
        }
        // Opening the screen again reads them back from the server.
        assertTrue(loadedSettings(Robolectric.buildActivity(UserPushSettingsActivity::class.java).setup().get()).settings.value!!.areNewsEnabled)
    }

    @Test
    fun permissionPromptSavesEveryTopicAndCloses() {
        logInAsMember()
        val activity = Robolectric.buildActivity(PushPermissionsActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<PushPermissionsViewModel>()

        // As the prompt's confirm button does.
        viewModel.onSubmit()
        waitForMainLooper("the prompt to close", { viewModel.uiStateFlow.value }) { activity.isFinishing }

        val settings = Robolectric.buildActivity(UserPushSettingsActivity::class.java).setup().get()
        assertTrue(loadedSettings(settings).settings.value!!.areNewsEnabled)
    }
}
