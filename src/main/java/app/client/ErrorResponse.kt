/*
 * Decodes the backend's usual error body with kotlinx.serialization. Every field defaults to null,
 * so a body that lacks any key still decodes and only holds fewer values.
 */
package app.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The backend's usual error body: a status and, optionally, content to show. */
@Serializable
data class ErrorResponse(
    val status: Status? = null,
    val content: Content? = null,
) {
    @Serializable
    data class Status(
        val message: String? = null,
        @SerialName("error_class") val errorClass: String? = null,
    )

    /**
     * The snake-case keys, such as button_text and start_date, map to the same six fields that
     * ErrorContentDetails carries.
     */
    @Serializable
    data class Content(
        val title: String? = null,
        val body: String? = null,
        @SerialName("button_text") val buttonText: String? = null,
        val email: String? = null,
        @SerialName("start_date") val startDate: String? = null,
        @SerialName("end_date") val endDate: String? = null,
    )
}
