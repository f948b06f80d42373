/*
 * Maps a fetch response whose feedback_forms JSON array holds the individual form entries.
 */
package feedbackremote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FetchFeatureFeedbackFormsResponse(
    @SerialName("feedback_forms") val feedbackForms: List<FeatureFeedbackFormResponse>,
)
