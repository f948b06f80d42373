/*
 * Maps one feature feedback form to and from JSON with kotlinx.serialization, using snake_case
 * keys.
 */
package feedbackremote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both question texts are nullable, unlike the name and id.
 */
@Serializable
data class FeatureFeedbackFormResponse(
    @SerialName("feature_name") val featureName: String,
    @SerialName("id") val id: String,
    @SerialName("main_question") val mainQuestion: String?,
    @SerialName("comment_question") val commentQuestion: String?,
)
