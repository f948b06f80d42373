package questionmodels

import com.airbnb.epoxy.EpoxyModel
import app.feedback3.FeedbackQuestionUiModel
import app.feedback2.FeedbackAnswer
import nl.syrirel.R
import nl.syrirel.app.feedback.dynamic.view.FeedbackOptionSelectionQuestionView

/**
 * Epoxy model of a option selection question: binds the question to a [FeedbackOptionSelectionQuestionView] and hands the view's answers
 * to [onAnswered]. Equality covers the question only; the callback is not part of it.
 */
class OptionQuestionModel_ : EpoxyModel<FeedbackOptionSelectionQuestionView>() {
    private var question: FeedbackQuestionUiModel.OptionSelectionUIModel? = null
    private var onAnswered: ((List<FeedbackAnswer>?) -> Unit)? = null

    fun question(question: FeedbackQuestionUiModel.OptionSelectionUIModel?): OptionQuestionModel_ {
        onMutation()
        this.question = question
        return this
    }

    fun onAnswered(onAnswered: ((List<FeedbackAnswer>?) -> Unit)?): OptionQuestionModel_ {
        onMutation()
        this.onAnswered = onAnswered
        return this
    }

    override fun id(id: CharSequence?): OptionQuestionModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.view_feedback_option_selection_question

    override fun bind(view: FeedbackOptionSelectionQuestionView) {
        // The callback is set first, so answers restored with the question reach the new callback.
        view.onOptionSelected = onAnswered?.let { callback -> { answer: List<FeedbackAnswer> -> callback(answer) } }
        view.question = question
    }

    override fun unbind(view: FeedbackOptionSelectionQuestionView) {
        view.onOptionSelected = null
    }

    override fun equals(other: Any?): Boolean =
        other is OptionQuestionModel_ && super.equals(other) && question == other.question

    override fun hashCode(): Int = 31 * super.hashCode() + (question?.hashCode() ?: 0)
}
