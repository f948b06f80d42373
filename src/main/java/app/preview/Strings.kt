/*
 * Holds only resource ids, not texts. A caller resolves each id to its text through a Context.
 */
package app.preview

import app.R

/** The push settings screen's texts. */
object Strings {
    val PushNotificationsPrompt = R.string.push_notifications_prompt
    val GiveSettingsPermission = R.string.push_give_permission
    val Recents = R.string.push_list_recents
    val ShiftBookings = R.string.push_list_bookings
    val News = R.string.push_list_news
}
