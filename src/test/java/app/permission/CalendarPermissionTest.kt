/*
 * Checks the calendar permission screen under Robolectric by building the activity, reading its
 * title and clicking its allow button. The test then reads the permission request that the shadow
 * activity recorded. It grants both requested permissions and feeds a granted result back through
 * onRequestPermissionsResult, expecting the activity to finish with RESULT_OK.
 */
package app.permission

import alternatives.waitForMainLooper
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.syrirel.R
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen that asks for the calendar, so that bookings reach it; allowed, it hands back OK. */
@RunWith(RobolectricTestRunner::class)
class CalendarPermissionTest {

    @Test
    fun allowingTheCalendarHandsBackOk() {
        val activity = Robolectric.buildActivity(CalendarPermissionActivity::class.java).setup().get()
        assertEquals("Add classes to your calendar", activity.findViewById<TextView>(R.id.title).text.toString())

        // The allow button (debounced) asks the system, and the member allows both calendar permissions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The main looper's clock was moved a second first, so the debounced button takes this
        // click and a request is recorded.
        activity.findViewById<Button>(R.id.linkButton).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), request.requestedPermissions.toSet())
        // The permissions are granted on the application's shadow and also reported granted in the
        // callback. The screen therefore sees them whether it reads the callback's results or
        // checks the permissions again.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*request.requestedPermissions)
        // The request code and permission order go back exactly as recorded, with one
        // PERMISSION_GRANTED per requested permission, here two.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        waitForMainLooper("the screen to close", { activity.isFinishing }) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
