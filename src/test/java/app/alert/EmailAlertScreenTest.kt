package app.alert

import alternatives.waitForMainLooper
import android.content.Intent
import app.client.BackendStandInTest
import app.composeTexts
import app.tapText
import nl.syrirel.app.main.MainActivity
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
import org.robolectric.shadows.ShadowChoreographer

/** The e-mail alert: the main screen starts it for a member whose address is not verified; its button opens the member's e-mail page. */
@RunWith(RobolectricTestRunner::class)
class EmailAlertScreenTest : BackendStandInTest() {

    @Test
    fun alertShowsItsTextsAndOpensTheEmailPage() {
        logInAsMember("new@example.com")
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var intent: Intent? = null
        waitForMainLooper("the e-mail alert", { null }) {
            // nextStartedActivity removes each intent it returns, so every poll drains the started
            // intents until null and keeps the alert's, skipping any started before it.
            intent = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == FullscreenEmailAlertActivity::class.java.name }
            intent != null
        }
        val activity = Robolectric.buildActivity(FullscreenEmailAlertActivity::class.java, intent).setup().get()
        val texts = listOf("Check your email", "Your email address is not verified yet.", "I know")
        waitForMainLooper("the alert's texts", { composeTexts(activity.window.decorView) }) { composeTexts(activity.window.decorView).containsAll(texts) }
        tapText(activity.window.decorView, "I know")
        // Peeks only, so the intent stays queued for the reads below.
        waitForMainLooper("the e-mail page", { null }) { shadowOf(activity).peekNextStartedActivity() != null }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        // The cast fails the test unless the extra "arg" holds a WebViewArg.Url.
        val page = (opened.getSerializableExtra("arg") as WebViewArg.Url).url
        assertTrue(page, page.endsWith("/email"))
    }
}
