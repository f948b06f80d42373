/*
 * Builds a serializable feedback payload from a VenueFeedback, mapping each response to a
 * FeedbackRequestAnswer in the same order.
 */
package venue.request

import app.venue3.VenueFeedback
import app.venue3.VenueResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.venue.request.FeedbackRequest")
data class FeedbackRequest(
  val id: String,
  val response: List<FeedbackRequestAnswer>
) {
  /**
   * Each response id becomes the answer name. The when has no else branch, so a new VenueResponse
   * subtype needs a branch here.
   */
  constructor(feedback: VenueFeedback) : this(
    id = feedback.id,
    response = feedback.response.map { answer ->
      when (answer) {
        is VenueResponse.Single -> FeedbackRequestAnswer.Single(
          answer.id,
          answer.value
        )
        is VenueResponse.Multiple -> FeedbackRequestAnswer.Multi(
          answer.id,
          answer.value
        )
      }
    }
  )
}
