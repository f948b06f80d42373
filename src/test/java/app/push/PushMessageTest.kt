/*
 * Feeds data messages straight into FcmMessagingService.onMessageReceived and inspects what the
 * shadow NotificationManager recorded. The first test sends three messages: a link message without
 * the POST_NOTIFICATIONS grant, a news message with it, and a full link message. For that last one
 * it checks the title, text, channel and content intent. The other tests check that a second link
 * message carries its own link, and that a link with no double slash posts nothing.
 */
package app.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import nl.syrirel.R
import nl.syrirel.app.push.FcmMessagingService
import nl.syrirel.app.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push message: a link message becomes a notification under its category's id and
 * channel, one the app created, that opens the splash screen with the link; other messages, or no permission, show none.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()

    /**
     * Builds a RemoteMessage holding only a data map of the given pairs, so a title and body can
     * reach the service only as gcm.notification keys inside that data.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("app").setData(mapOf(*data)).build()

    @Test
    fun linkMessageShowsANotificationThatOpensTheSplashScreen() {
        service.onMessageReceived(message("type" to "link", "link" to "sc://bookings/upcoming"))
        assertTrue("no permission, no notification", notifications.allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message("type" to "news", "link" to "sc://news/1"))
        assertTrue("only link messages are shown", notifications.allNotifications.isEmpty())

        // Title and body come in the message's notification part, as Firebase delivers it.
        service.onMessageReceived(message(
            "type" to "link", "link" to "sc://bookings/upcoming",
            "gcm.n.e" to "1", "gcm.notification.title" to "Booking moved", "gcm.notification.body" to "Yoga starts at 20:15",
        ))
        // The notification is looked up by id 2, the id the service is expected to give this
        // category. Any other id returns nothing and the next line fails.
        val notification = notifications.getNotification(2)
        assertEquals("Booking moved", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Yoga starts at 20:15", notification.extras.getCharSequence("android.text").toString())
        assertEquals(app.getString(R.string.push_channel_bookings_id), notification.channelId)
        assertNotNull("a device drops a notification on a channel the app did not create", app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
        // contentIntent is a PendingIntent, and its shadow's savedIntent exposes the wrapped
        // Intent, so the target class and the type and link extras can be read.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
        assertEquals("link", opens.getStringExtra("type"))
        assertEquals("sc://bookings/upcoming", opens.getStringExtra("link"))
    }

    @Test
    fun aNewerPushOfTheSameCategoryOpensItsOwnLink() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message("type" to "link", "link" to "sc://explore/series"))
        service.onMessageReceived(message("type" to "link", "link" to "sc://explore/videos"))
        // Both messages are link messages and the check reads the notification under id 3. Its
        // intent must carry the second link, not keep the first one's extras.
        assertEquals("sc://explore/videos", shadowOf(notifications.getNotification(3).contentIntent).savedIntent.getStringExtra("link"))
    }

    @Test
    fun aLinkWithoutADoubleSlashShowsNoNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The value bookings has no double slash, so even with the permission granted no
        // notification is posted.
        service.onMessageReceived(message("type" to "link", "link" to "bookings"))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
