/*
 * A serializable form that names a venue and lists its questions in order.
 */
package app.feedback2

import java.io.Serializable

data class FeedbackForm(
    val id: String,
    val venueName: String,
    val questions: List<FeedbackQuestion>,
) : Serializable {}
