package feature.remote

import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import app.feedback.Rating
import feedbackremote.FetchFeatureFeedbackFormsResponse

/**
 * Translates between the raw values used by the remote API and the domain types.
 */
class FeatureTypeMapping {

    /**
     * Maps the fetched forms to a map keyed by [FeatureId]. Forms for features that have no
     * [FeatureId] are skipped.
     */
    fun toFeedbackForms(response: FetchFeatureFeedbackFormsResponse): Map<FeatureId, FeatureFeedbackForm> =
        response.feedbackForms.mapNotNull { form ->
            toFeatureId(form.featureName)?.let { featureId ->
                featureId to FeatureFeedbackForm(form.id, form.mainQuestion, form.commentQuestion)
            }
        }.toMap()

    /** Converts a [Rating] to the numeric value the API expects: 1 for like, 0 for dislike. */
    fun toRatingValue(rating: Rating?): Int? =
        when (rating) {
            // A null rating stays null instead of defaulting to 0, which the API would read as a
            // dislike.
            Rating.Like -> 1
            Rating.Dislike -> 0
            null -> null
        }

    /**
     * Unknown values map to null, so forms for features this client does not know are dropped
     * rather than failing the whole fetch. If two forms map to one FeatureId, toMap keeps the
     * later one.
     */
    private fun toFeatureId(value: String): FeatureId? =
        when (value) {
            "video_workouts" -> FeatureId.BraviVel
            "performance" -> FeatureId.Statistics
            "awards" -> FeatureId.Awards
            "class_registrations" -> FeatureId.Bookings
            "train" -> FeatureId.Train
            "workout_templates" -> FeatureId.Workouts
            else -> null
        }
}
