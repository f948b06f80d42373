/*
 * Serializable JSON action with title, url and token, all three as non-null strings.
 */
package remote.qrcode.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QRCodeActionResponse(
    @SerialName("title") val title: String,
    @SerialName("url") val url: String,
    @SerialName("token") val token: String
)
