/*
 * Defines the answer shapes a feedback request carries: one string value or a list of values.
 */
package venue.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subclass's SerialName is its polymorphic type tag, so changing it changes the serialized
 * form.
 */
@Serializable
sealed class FeedbackRequestAnswer {
  @Serializable
  @SerialName("nl.syrirel.remote.venue.request.FeedbackRequestAnswer.Multi")
  data class Multi(
    val name: String,
    val value: List<String>
  ) : FeedbackRequestAnswer()

  @Serializable
  @SerialName("nl.syrirel.remote.venue.request.FeedbackRequestAnswer.Single")
  data class Single(
    val name: String,
    val value: String
  ) : FeedbackRequestAnswer()
}
