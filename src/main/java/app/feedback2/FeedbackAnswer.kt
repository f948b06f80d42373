package app.feedback2

import java.io.Serializable

/**
 * A FeedbackAnswer is a single option that may be chosen from [FeedbackQuestion.Closed]/[FeedbackQuestion.OptionSelection]
 *
 * @param label: The answer's label
 * @param value: The answer's value
 */
data class FeedbackAnswer (val label: String, val value: String) : Serializable{}
