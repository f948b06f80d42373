/*
 * Serializable JSON result of submitting a QR code, mapping snake_case keys onto Kotlin
 * properties; the nested action object reuses QRCodeActionResponse.
 */
package remote.qrcode.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.feedback5.FeedbackFormResponse
import app.feedback5.VenueWorkoutResponse

/**
 * Only page, body and icon are non-null strings; every other field accepts null, including the
 * workout, feedback and action objects.
 */
@Serializable
data class SubmitQRCodeResponse(
    @SerialName("show_yanga_promo") val showYangaPromo: Boolean?,
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("page") val page: String,
    @SerialName("workout") val workout: VenueWorkoutResponse?,
    @SerialName("feedback") val feedback: FeedbackFormResponse?,
    @SerialName("body") val body: String,
    @SerialName("background_url") val backgroundUrl: String?,
    @SerialName("icon") val icon: String,
    @SerialName("confetti") val confetti: Boolean?,
    @SerialName("refresh_user_profile") val refreshUserProfile: Boolean?,
    @SerialName("action") val action: QRCodeActionResponse?
)
