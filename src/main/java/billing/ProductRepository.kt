/*
 * Suspending contract: fetch feedback forms keyed by feature id, and submit one feedback answer.
 */
package billing

import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId

interface ProductRepository {
    suspend fun fetchPlans(): Map<FeatureId, FeatureFeedbackForm>

    suspend fun updateSubscription(answer: FeatureFeedbackAnswer)
}
