/*
 * Three on/off push notification switches, for recents, bookings and news.
 */
package app.push2

data class PushSettings(
    val recents: Boolean,
    val bookings: Boolean,
    val news: Boolean
)
