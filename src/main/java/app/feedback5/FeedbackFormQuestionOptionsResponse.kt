/*
 * Serializable label and value pair for one choice that a form question offers.
 */
package app.feedback5

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackFormQuestionOptionsResponse(
    val label: String,
    val value: String
)
