/*
 * Receives the FeatureId whose form is to be opened; FeedbackLambda kind 0 calls it.
 */
package feature.feedback

import app.feedback.FeatureId

interface FeedbackEventHandler {
    fun dispatchEvent(featureId: FeatureId)
}
