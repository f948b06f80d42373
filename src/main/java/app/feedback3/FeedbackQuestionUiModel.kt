/*
 * Pairs each kind of feedback question with its current answer and a hidden flag, in a
 * serializable sealed hierarchy. Each subclass narrows the model and answer to one question type:
 * an Int score for NPS rating, free text for open, one answer for closed and a list of answers for
 * option selection.
 */
package app.feedback3

import app.feedback2.FeedbackAnswer
import app.feedback2.FeedbackQuestion
import java.io.Serializable

sealed class FeedbackQuestionUiModel : Serializable {
    abstract val model: FeedbackQuestion
    abstract val answer: Any?
    abstract val isHidden: Boolean

    /**
     * Declared abstract so every subclass must supply equality; the data classes do this by
     * comparing model, answer and isHidden.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class NPSRatingUIModel(
        override val model: FeedbackQuestion.NPSRating,
        override val answer: Int?,
        override val isHidden: Boolean,
    ) : FeedbackQuestionUiModel()

    data class OpenUIModel(
        override val model: FeedbackQuestion.Open,
        override val answer: String?,
        override val isHidden: Boolean,
    ) : FeedbackQuestionUiModel()

    data class ClosedUIModel(
        override val model: FeedbackQuestion.Closed,
        override val answer: FeedbackAnswer?,
        override val isHidden: Boolean,
    ) : FeedbackQuestionUiModel()

    data class OptionSelectionUIModel(
        override val model: FeedbackQuestion.OptionSelection,
        override val answer: List<FeedbackAnswer>?,
        override val isHidden: Boolean,
    ) : FeedbackQuestionUiModel()
}
