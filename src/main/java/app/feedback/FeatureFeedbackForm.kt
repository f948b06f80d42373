/*
 * Describes a feedback form: its id and optional rating and comment prompts.
 */
package app.feedback

data class FeatureFeedbackForm(
    val id: String,
    val ratingQuestion: String?,
    val commentQuestion: String?,
)
