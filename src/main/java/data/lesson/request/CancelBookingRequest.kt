/*
 * Serializable cancellation body carrying only an id.
 */
package data.lesson.request

import kotlinx.serialization.Serializable

@Serializable
data class CancelBookingRequest(
    val id: String,
)
