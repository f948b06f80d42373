package app.alert

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.composeTexts
import app.tapText
import nl.syrirel.R
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity
import nl.syrirel.app.webview.WebViewActivity
import nl.syrirel.app.webview.model.WebViewArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The e-mail alert (job 15), as the main screen starts it: its texts, and its button opens the member's e-mail page. */
@RunWith(RobolectricTestRunner::class)
class EmailAlertScreenTest {

    @Test
    fun alertShowsItsTextsAndOpensTheEmailPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullscreenEmailAlertActivity::class.java)
            .putExtra(FullscreenEmailAlertActivity.EMAIL_ALERT_EXTRA_TITLE, "Check your e-mail")
            .putExtra(FullscreenEmailAlertActivity.EMAIL_ALERT_EXTRA_MESSAGE, "Your address is not verified yet.")
            .putExtra(FullscreenEmailAlertActivity.EMAIL_ALERT_EXTRA_BUTTON_TEXT, "Verify")
            .putExtra(FullscreenEmailAlertActivity.EMAIL_ALERT_EXTRA_ICON, R.drawable.ic_confirmation_mail_locked)
            .putExtra(FullscreenEmailAlertActivity.EMAIL_ALERT_EXTRA_EMAIL_ADDRESS, "https://example.com/email")
        val activity = Robolectric.buildActivity(FullscreenEmailAlertActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Check your e-mail", "Your address is not verified yet.", "Verify")))
        tapText(activity.window.decorView, "Verify")
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals(WebViewArg.Url("https://example.com/email", null), opened.getSerializableExtra("arg"))
    }
}
