package userpush

import androidx.core.app.NotificationManagerCompat

/** Whether the system lets the app show notifications at all. */
class NotificationChecker(val notificationManager: NotificationManagerCompat) {
    fun isEnabled(): Boolean = notificationManager.areNotificationsEnabled()
}
