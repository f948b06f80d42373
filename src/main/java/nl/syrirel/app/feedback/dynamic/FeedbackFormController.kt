/*
 * Turns a feedback form's UI model into an Epoxy list of rows and reports answers back through
 * four optional callbacks, one per question type. buildModels skips hidden questions and, for each
 * visible question after the first, adds a header before the question row: closed and NPS
 * questions get a divider plus a main header, while open and option questions get a sub-header.
 * Each question row's answer listener calls the matching callback with the question it was built
 * for, so the receiver knows which question changed. A null callback means answers of that type
 * are ignored.
 */
package nl.syrirel.app.feedback.dynamic

import com.airbnb.epoxy.TypedEpoxyController
import app.feedback2.FeedbackAnswer
import app.explore.models.FeedbackDividerBindingModel as FeedbackDividerBindingModel_
import app.explore.models.FeedbackHeaderItemBindingModel as FeedbackHeaderItemBindingModel_
import app.explore.models.FeedbackSubHeaderItemBindingModel as FeedbackSubHeaderItemBindingModel_
import app.explore.models.NpsRatingItemModel as NpsRatingItemModel_
import app.feedback3.FeedbackQuestionUiModel
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel
import questionmodels.ClosedQuestionModel_
import questionmodels.OpenQuestionModel_
import questionmodels.OptionQuestionModel_

class FeedbackFormController(
    var onClosedQuestionAnswered: ((FeedbackQuestionUiModel.ClosedUIModel, FeedbackAnswer) -> Unit)?,
    var onNPSRatingGiven: ((FeedbackQuestionUiModel.NPSRatingUIModel, Int?) -> Unit)?,
    var onOpenQuestionAnswered: ((FeedbackQuestionUiModel.OpenUIModel, String?) -> Unit)?,
    var onOptionQuestionAnswered: ((FeedbackQuestionUiModel.OptionSelectionUIModel, List<FeedbackAnswer>) -> Unit)?,
) : TypedEpoxyController<FeedbackFormUIModel>() {
    /**
     * The prefixes keep the divider and header ids apart from the row that uses the bare model id;
     * for model id "7" they give "DIVIDER_7", "HEADER_7" and "7".
     */
    companion object {
        private const val ID_PREFIX_DIVIDER = "DIVIDER_"
        private const val ID_PREFIX_HEADER = "HEADER_"
    }

    /**
     * Only one of the two header kinds is added per question, so the sub-header and main header
     * can share the HEADER_ prefix without an id clash.
     */
    private fun FeedbackQuestionUiModel.bindSubHeader() {
        FeedbackSubHeaderItemBindingModel_()
            .apply { id("$ID_PREFIX_HEADER${model.id}"); setQuestion(this@bindSubHeader) }
            .addTo(this@FeedbackFormController)
    }

    private fun FeedbackQuestionUiModel.bindMainHeader() {

        FeedbackDividerBindingModel_()
            .id("$ID_PREFIX_DIVIDER${model.id}")
            .addTo(this@FeedbackFormController)

        FeedbackHeaderItemBindingModel_()
            .apply { id("$ID_PREFIX_HEADER${model.id}"); setQuestion(this@bindMainHeader) }
            .addTo(this@FeedbackFormController)
    }

    private fun FeedbackQuestionUiModel.ClosedUIModel.bindClosedQuestion() {
        ClosedQuestionModel_()
            .id(model.id)
            .apply {
                question(this@bindClosedQuestion)
                // The callback property is read when the click happens, not when the row is built,
                // so reassigning onClosedQuestionAnswered affects rows already shown.
                onAnswered { clicked -> onClosedQuestionAnswered?.invoke(this@bindClosedQuestion, clicked!!) }
            }
            .addTo(this@FeedbackFormController)
    }

    /**
     * Closed and NPS questions get the heavier divider-plus-header treatment; open and option
     * questions get only a sub-header.
     */
    private fun FeedbackQuestionUiModel.bindHeader() {

        when (this) {
            is FeedbackQuestionUiModel.ClosedUIModel,
            is FeedbackQuestionUiModel.NPSRatingUIModel -> bindMainHeader()
            is FeedbackQuestionUiModel.OpenUIModel,
            is FeedbackQuestionUiModel.OptionSelectionUIModel -> bindSubHeader()
        }
    }

    private fun FeedbackQuestionUiModel.NPSRatingUIModel.bindNPSRatingQuestion() {
        NpsRatingItemModel_()
            .apply {
                id(model.id)
                setQuestion(this@bindNPSRatingQuestion)
                setOnRatingChanged { rating -> onNPSRatingGiven?.invoke(this@bindNPSRatingQuestion, rating!!) }
            }
            .addTo(this@FeedbackFormController)
    }

    private fun FeedbackQuestionUiModel.OpenUIModel.bindOpenQuestion() {
        OpenQuestionModel_()
            .id(model.id)
            .apply {
                question(this@bindOpenQuestion)
                onAnswered { answer -> onOpenQuestionAnswered?.invoke(this@bindOpenQuestion, answer!!) }
            }
            .addTo(this@FeedbackFormController)
    }

    private fun FeedbackQuestionUiModel.OptionSelectionUIModel.bindOptionSelectionQuestion() {
        OptionQuestionModel_()
            .id(model.id)
            .apply {
                question(this@bindOptionSelectionQuestion)
                onAnswered { answers -> onOptionQuestionAnswered?.invoke(this@bindOptionSelectionQuestion, answers!!) }
            }
            .addTo(this@FeedbackFormController)
    }

    private fun FeedbackQuestionUiModel.bindQuestion() {
        when (this) {
            is FeedbackQuestionUiModel.ClosedUIModel -> bindClosedQuestion()
            is FeedbackQuestionUiModel.NPSRatingUIModel -> bindNPSRatingQuestion()
            is FeedbackQuestionUiModel.OpenUIModel -> bindOpenQuestion()
            is FeedbackQuestionUiModel.OptionSelectionUIModel -> bindOptionSelectionQuestion()
        }
    }

    override fun buildModels(data: FeedbackFormUIModel) {
        // Hidden questions are removed before indexing, so the index counts visible questions
        // only; for [A hidden, B, C], B gets index 0 and no header, while C gets index 1 and a
        // header.
        data.questions.filterNot { it.isHidden }.forEachIndexed { index, question ->
            // Every visible question after the first gets a header above it
            if (index > 0) {
                question.bindHeader()
            }
            question.bindQuestion()
        }
    }
}
