/*
 * Serializable response carrying three push notification toggles: recents, bookings and news.
 */
package app.push3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.push.response.PushSettingsResponse")
data class PushSettingsResponse(
    val recents: Boolean,
    val bookings: Boolean,
    val news: Boolean
)
