/*
 * Contract for observing feedback forms, submitting answers and refreshing.
 */
package booking.validation

import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureFeedbackForm
import app.feedback.FeatureId
import kotlinx.coroutines.flow.Flow

interface BookingSource {

    /**
     * Returns a Flow of forms for this feature id.
     */
    fun observe(id: FeatureId): Flow<FeatureFeedbackForm>

    suspend fun submit(answer: FeatureFeedbackAnswer)

    suspend fun refresh()
}
