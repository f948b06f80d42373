/*
 * Declares a cache that stores feedback forms keyed by feature and streams each feature's form as
 * a nullable Flow.
 */
package feature

import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import kotlinx.coroutines.flow.Flow

interface FeatureFeedbackCache {
    fun cacheFeedbackForms(feedbackForms: Map<FeatureId, FeatureFeedbackForm>)
    fun observeFeature(feature: FeatureId): Flow<FeatureFeedbackForm?>
}
