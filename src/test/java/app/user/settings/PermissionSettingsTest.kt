/*
 * Builds the settings activity under Robolectric and checks its three permission rows. It checks
 * their labels before and after the calendar permissions are granted, and which activity each
 * row's click starts. After each action the main looper is idled, so that posted work has run
 * before a view is read. The test does not use the backend base class.
 */
package app.user.settings

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nl.syrirel.R
import nl.syrirel.app.generic.view.settingsbutton.SettingsButton
import nl.syrirel.app.performance.workoutsynchronization.navigation.WorkoutSynchronizationNavigationActivity
import nl.syrirel.app.user.push.UserPushSettingsActivity
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The permission settings: each row shows whether its permission is granted, read again on
 * resume; the rows open the push settings, the app's system settings and the Google Fit set-up.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsTest {

    /**
     * Reads a row's status from its label child. The assertions compare it with "On" or "Off".
     */
    private fun state(row: SettingsButton) = row.findViewById<TextView>(R.id.label).text.toString()

    @Test
    fun rowsShowThePermissionsAndOpenTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserProfileSettingsActivity::class.java).setup()
        val activity = controller.get()
        // Runs one second of main-looper time, so that delayed posts setting the labels have run
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val push = activity.findViewById<SettingsButton>(R.id.firstButton)
        val calendar = activity.findViewById<SettingsButton>(R.id.secondButton)
        val googleFit = activity.findViewById<SettingsButton>(R.id.thirdButton)
        assertEquals("Off", state(calendar))
        assertEquals("Off", state(googleFit))
        // From API 33 notifications are a runtime permission too.
        assertEquals("Off", state(push))

        // Both the read and the write calendar permissions are granted before the row is checked
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The rows read the permissions again on resume, so without pause().resume() the calendar
        // row would still show Off.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("On", state(calendar))

        // Each click queues its start, and idle() lets it run. nextStartedActivity then removes
        // that intent, so the next read sees only the following click's start.
        push.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UserPushSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        calendar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Not connected yet: the row starts the Google Fit set-up.
        googleFit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Google Fit row starts its screen for a result, so the intent is taken from the
        // for-result queue rather than from nextStartedActivity.
        assertEquals(
            WorkoutSynchronizationNavigationActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component?.className,
        )
    }
}
