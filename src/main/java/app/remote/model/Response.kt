/*
 * Serializable envelope that pairs a payload of type T with a status holding an optional code and
 * a message.
 */
package app.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.sportcity.shared.remote.generic.model.Response")
data class Response<out T>(
    val data: T,
    val status: Status
) {
    @Serializable
    @SerialName("nl.sportcity.shared.remote.generic.model.Response.Status")
    data class Status(
        val code: Int?,
        val message: String
    )
}
