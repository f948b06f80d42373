package feature

import V7.g
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId

/**
 * Forms are written in bulk and read back one feature at a time.
 */
interface FeatureFeedbackCache {
    fun cacheFeedbackForms(feedbackForms: Map<String, FeatureFeedbackForm>)
    fun observeFeature(feature: FeatureId): g<FeatureFeedbackForm>
}
