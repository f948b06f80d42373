/*
 * Pairs a feedback form with the user's optional rating and comment.
 */
package app.feedback

data class FeatureFeedbackAnswer(
    val form: FeatureFeedbackForm,
    val rating: Rating?,
    val comment: String?,
)
