package feature.remote

import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import app.feedback6.GiveFeatureFeedbackRequest
import billing.ProductRepository
import feedbackremote.FetchFeatureFeedbackFormsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Implementation of [ProductRepository] that talks to the feature feedback endpoints.
 *
 * - [HttpClient] performs the requests.
 * - [FeatureTypeMapping] translates between API values and domain types.
 */
class FeatureServiceImpl(
    private val client: HttpClient,
    private val enumMapping: FeatureTypeMapping,
) : ProductRepository {

    /**
     * Fetches the feature feedback forms and maps them into a map keyed by [FeatureId].
     */
    override suspend fun fetchPlans(): Map<FeatureId, FeatureFeedbackForm> {
        // The path is relative, so it resolves against the host the client is configured with.
        // Request or body-parsing failures propagate to the caller as exceptions.
        val response = client.get("/v1/feedback_forms").body<FetchFeatureFeedbackFormsResponse>()
        // Forms whose feature value is not recognised are absent from the returned map.
        return enumMapping.toFeedbackForms(response)
    }

    /**
     * Submits the answer for a feature feedback form to the remote service.
     */
    override suspend fun updateSubscription(answer: FeatureFeedbackAnswer) {
        client.post("/v1/feedback_forms/${answer.form.id}/add_feedback") {
            // The rating is sent as 1, 0 or null, and the comment is passed through unchanged.
            setBody(GiveFeatureFeedbackRequest(enumMapping.toRatingValue(answer.rating), answer.comment))
        }
    }
}
