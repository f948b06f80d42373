/*
 * Turns incoming push messages into local notifications, but only for data messages whose type is
 * "link" and only while POST_NOTIFICATIONS is granted. Other messages are only logged. The part of
 * the link after "//" is checked against four prefixes. That match picks both the notification ID,
 * which is also the PendingIntent request code, and the channel. Tapping the notification opens
 * SplashActivity with the message's type and link.
 */
package nl.syrirel.app.push

import android.Manifest
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.logging.Logger as Logger2
import logmodel.LogCategory
import nl.syrirel.R
import nl.syrirel.app.splash.SplashActivity

@Suppress("unused")
class FcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.log(
            "Remote message was received",
            LogCategory.Firebase,
            LogCategory.Notification
        )
        if (message.data["type"] == "link" &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bundle = message.data
            // The part of the link after "//" selects the request code and the channel.
            val path = bundle["link"]?.split("//")?.getOrNull(1) ?: return

            // Both values are non-null here: type equals "link", and a link without a "//" part
            // already returned early.
            val intent = SplashActivity.SplashActivityIntents.createIntent(this, bundle["type"]!!, bundle["link"]!!)
            val NOTIFICATION_ID: Int = if (path.startsWith("safety")) {
                1
            } else if (path.startsWith("bookings")) {
                2
            } else if (path.startsWith("explore")) {
                3
            } else if (path.startsWith("news")) {
                4
            } else {
                0
            }
            // One request code per category, together with FLAG_UPDATE_CURRENT, means a newer
            // message in the same category replaces the extras of the earlier pending intent.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    this,
                    NOTIFICATION_ID,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android 12 a PendingIntent must state its mutability explicitly.
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

            val CHANNEL_ID: String = getString(
                if (path.startsWith("safety")) {
                    R.string.push_channel_safety_id
                } else if (path.startsWith("bookings")) {
                    R.string.push_channel_bookings_id
                } else if (path.startsWith("explore")) {
                    R.string.push_channel_explore_id
                } else if (path.startsWith("news")) {
                    R.string.push_channel_news_id
                } else {
                    R.string.push_channel_news_id
                }
            )

            // A missing title or body becomes an empty string, and auto-cancel removes the
            // notification once it is tapped.
            var builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_ffsub)
                .setContentTitle(message.notification?.title ?: "")
                .setContentText(message.notification?.body ?: "")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            with(NotificationManagerCompat.from(this)) {

                // Reusing the category ID replaces any shown notification of that category rather
                // than adding another.
                notify(NOTIFICATION_ID, builder.build())
            }
        }
    }

}
