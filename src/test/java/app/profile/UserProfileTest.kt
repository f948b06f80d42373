package app.profile

import profilenavigation.UserProfileNavigationArgs
import android.content.Intent
import alternatives.waitForMainLooper
import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.ui.util.launchWithErrorHandler
import app.transport.Transport
import nl.syrirel.app.R
import nl.syrirel.app.splash.SplashActivity
import nl.syrirel.app.user.profile.UserProfileFragment
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.profile.model.UserProfileArgs
import uistate.UiState

/** The profile, opened in its host activity: the member's sections and name, the permission settings, then logging out. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest : BackendStandInTest() {

    @Test
    fun profileShowsTheMembersSectionsAndLogsOut() {
        logInAsMember()
        val activity = Robolectric.buildActivity(
            UserProfileNavigationActivity::class.java,
            // As the app's actions to the profile start it: with its arguments.
            Intent(ApplicationProvider.getApplicationContext(), UserProfileNavigationActivity::class.java)
                .putExtras(UserProfileNavigationArgs().toBundle()),
        ).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as UserProfileFragment
        val viewModel = fragment.getViewModel<UserProfileViewModel> { parametersOf(UserProfileArgs(deepLink = null)) }

        waitForMainLooper("the sections", { viewModel.sectionsState.value }) { viewModel.sectionsState.value is UiState.ListStateImpl }
        assertEquals(
            listOf("Account", "Club", "Help", "About the app"),
            viewModel.sectionsState.value.dataOrNull()!!.map { it.header },
        )
        waitForMainLooper("the profile", { viewModel.profileState.value }) { viewModel.profileState.value != null }

        // As the permissions option does: the permission settings open.
        viewModel.eventChannel.trySend(ui.profile.model.ProfileEvent.OpenPermissions)
        val app = ApplicationProvider.getApplicationContext<Application>()
        waitForMainLooper("the settings", { null }) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UserProfileSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // As the screen's logout button does.
        val errors = mutableListOf<Throwable>()
        viewModel.launchWithErrorHandler(viewModel.profileJob, errors::add) { viewModel.logout() }
        waitForMainLooper("the splash screen", { errors }) { shadowOf(app).peekNextStartedActivity() != null || errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(GlobalContext.get().get<Transport>().isOpen())
    }
}
