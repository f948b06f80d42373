package questionmodels

import com.airbnb.epoxy.EpoxyModel
import app.feedback3.FeedbackQuestionUiModel
import app.feedback2.FeedbackAnswer
import nl.syrirel.R
import nl.syrirel.app.feedback.dynamic.view.FeedbackClosedQuestionView

/**
 * Epoxy model of a closed question: binds the question to a [FeedbackClosedQuestionView] and hands the view's answers
 * to [onAnswered]. Equality covers the question only; the callback is not part of it.
 */
class ClosedQuestionModel_ : EpoxyModel<FeedbackClosedQuestionView>() {
    private var question: FeedbackQuestionUiModel.ClosedUIModel? = null
    private var onAnswered: ((FeedbackAnswer?) -> Unit)? = null

    fun question(question: FeedbackQuestionUiModel.ClosedUIModel?): ClosedQuestionModel_ {
        onMutation()
        this.question = question
        return this
    }

    fun onAnswered(onAnswered: ((FeedbackAnswer?) -> Unit)?): ClosedQuestionModel_ {
        onMutation()
        this.onAnswered = onAnswered
        return this
    }

    override fun id(id: CharSequence?): ClosedQuestionModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.view_feedback_closed_question

    override fun bind(view: FeedbackClosedQuestionView) {
        // The callback is set first, so answers restored with the question reach the new callback.
        view.onAnswerGivenCallback = onAnswered?.let { callback -> { answer: FeedbackAnswer -> callback(answer) } }
        view.question = question
    }

    override fun unbind(view: FeedbackClosedQuestionView) {
        view.onAnswerGivenCallback = null
    }

    override fun equals(other: Any?): Boolean =
        other is ClosedQuestionModel_ && super.equals(other) && question == other.question

    override fun hashCode(): Int = 31 * super.hashCode() + (question?.hashCode() ?: 0)
}
