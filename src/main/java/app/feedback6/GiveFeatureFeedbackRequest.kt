/*
 * Feature feedback payload; the SerialName fixes its serialized type name, and both rating and
 * comment may be null.
 */
package app.feedback6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.feature.request.GiveFeatureFeedbackRequest")
data class GiveFeatureFeedbackRequest(
    val rating: Int?,
    val comment: String?
)
