/*
 * One serializable form question: name and label cannot be null, while type, placeholder, options
 * and required can.
 */
package app.feedback5

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackFormQuestionResponse(
    val name: String,
    val label: String,
    val type: String?,
    val placeholder: String?,
    val options: List<FeedbackFormQuestionOptionsResponse>?,
    val required: Boolean?
)
