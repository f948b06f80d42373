/*
 * Pairs a feedback form with its answer; the answer defaults to null.
 */
package feedback

import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm

data class FeatureFeedbackFormUIModel(
        val model: FeatureFeedbackForm,
        val answer: FeatureFeedbackAnswer? = null
)
