package app.feedback2

import java.io.Serializable

/**
 * The two answers that may be chosen for a [FeedbackQuestion.Closed].
 *
 * @property firstOption The first answer
 * @property secondOption The second answer
 */
data class FeedbackQuestionOptions(
    val firstOption: FeedbackAnswer,
    val secondOption: FeedbackAnswer,
) : Serializable {}
