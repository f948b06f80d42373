package questionmodels

import com.airbnb.epoxy.EpoxyModel
import app.feedback3.FeedbackQuestionUiModel
import nl.syrirel.R
import nl.syrirel.app.feedback.dynamic.view.FeedbackOpenQuestionView

/**
 * Epoxy model of a open question: binds the question to a [FeedbackOpenQuestionView] and hands the view's answers
 * to [onAnswered]. Equality covers the question only; the callback is not part of it.
 */
class OpenQuestionModel_ : EpoxyModel<FeedbackOpenQuestionView>() {
    private var question: FeedbackQuestionUiModel.OpenUIModel? = null
    private var onAnswered: ((String?) -> Unit)? = null

    fun question(question: FeedbackQuestionUiModel.OpenUIModel?): OpenQuestionModel_ {
        onMutation()
        this.question = question
        return this
    }

    fun onAnswered(onAnswered: ((String?) -> Unit)?): OpenQuestionModel_ {
        onMutation()
        this.onAnswered = onAnswered
        return this
    }

    override fun id(id: CharSequence?): OpenQuestionModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.view_feedback_open_question

    override fun bind(view: FeedbackOpenQuestionView) {
        // The callback is set first, so answers restored with the question reach the new callback.
        view.onAnswerGivenCallback = onAnswered?.let { callback -> { answer: String -> callback(answer) } }
        view.question = question
    }

    override fun unbind(view: FeedbackOpenQuestionView) {
        view.onAnswerGivenCallback = null
    }

    override fun equals(other: Any?): Boolean =
        other is OpenQuestionModel_ && super.equals(other) && question == other.question

    override fun hashCode(): Int = 31 * super.hashCode() + (question?.hashCode() ?: 0)
}
