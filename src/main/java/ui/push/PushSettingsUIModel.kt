/*
 * Holds on/off flags for recents, bookings and news push notifications.
 */
package ui.push

data class PushSettingsUiModel(
    val receiveRecentsPush: Boolean,
    val receiveBookingsPush: Boolean,
    val receiveNewsPush: Boolean,
)
