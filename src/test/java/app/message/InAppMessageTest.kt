package app.message

import android.app.Activity
import android.os.Looper
import android.view.View
import app.composeTexts
import app.tapText
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import nl.syrirel.app.splash.SplashActivity
import nl.syrirel.app.update.ForcedUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * In-app messages: a message that arrives before any screen is up waits, shows over the
 * first started screen in its own window, and its button's app link opens the splash screen with
 * that link.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {

    private fun messageViews(activity: Activity): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .filter { composeTexts(it).contains("Spring offer") }

    @Test
    fun queuedCardShowsOverTheStartedScreenAndItsButtonOpensTheAppLink() {
        FirebaseInAppMessaging.getInstance().displayMessage(
            CardMessage(
                Text("Spring offer"), Text("Train at any club"), null, null,
                Action("sc://checkin", Button(Text("Check in now"))), null,
            ),
        )
        val activity = Robolectric.buildActivity(ForcedUpdateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val card = messageViews(activity).single()
        assertTrue(composeTexts(card).contains("Train at any club"))

        tapText(card, "Check in now")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the message closes", messageViews(activity).isEmpty())
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("sc://checkin", opened.getStringExtra("link"))
    }

    /** A card that arrives while one shows waits; a screen started over it takes the waiting card once the first goes with the screen below. */
    @Test
    fun waitingCardShowsOnTheNextScreenAfterTheShownOneIsRemoved() {
        fun card(title: String) = CardMessage(Text(title), Text("Train at any club"), null, null, Action(null, Button(Text("OK"))), null)
        val first = Robolectric.buildActivity(ForcedUpdateActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseInAppMessaging.getInstance().displayMessage(card("Spring offer"))
        FirebaseInAppMessaging.getInstance().displayMessage(card("Summer offer"))
        val second = Robolectric.buildActivity(ForcedUpdateActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // As on a device, the screen below stops once the new one shows.
        first.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Shadow.extract<ShadowWindowManagerImpl>(second.get().windowManager).views.map { composeTexts(it) }
        assertEquals(listOf("Summer offer"), shown.flatten().filter { it.endsWith(" offer") })
    }
}
