/*
 * Starts GuestLoginSheetActivity on its own, with an origin extra but no backend or login. It
 * waits for the sheet's Compose text, taps "Log in", and then checks that LoginWelcomeActivity is
 * the next activity started.
 */
package app.guestsheet

import alternatives.waitForMainLooper
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.composeTexts
import app.statusbar.CtaType
import app.tapText
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity
import nl.syrirel.app.performance.overview.guestloginsheet.GuestLoginSheetActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guest's "log in or sign up" sheet: it asks the guest to join, and its log-in button opens the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class GuestLoginSheetTest {

    @Test
    fun logInOpensTheWelcomeScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GuestLoginSheetActivity::class.java)
            .putExtra("ArgOrigin", CtaType.OutOfContractOrigin.STATUS_BAR_AWARDS)
        val activity = Robolectric.buildActivity(GuestLoginSheetActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        waitForMainLooper("the sheet", { composeTexts(root) }) { "Will you join us?" in composeTexts(root) }
        tapText(root, "Log in")

        // Read straight after the tap with no wait, so the start must already be recorded when
        // tapText returns.
        assertEquals(LoginWelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
