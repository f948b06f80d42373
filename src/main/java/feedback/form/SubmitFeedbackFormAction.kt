/*
 * Turns a filled-in feedback form into a VenueFeedback and saves it, bracketing the work with
 * loading and then idle submit states. Only answered questions are converted, each to a single or
 * multiple response keyed by its question id. The feedback then goes to the view model's adapter
 * holder, and a close event is sent for the screen to dismiss.
 */
package feedback.form

import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel
import app.feedback3.FeedbackQuestionUiModel
import uistate.setIdle
import uistate.setLoading
import app.venue3.VenueFeedback
import app.venue3.VenueResponse

internal class SubmitFeedbackFormAction(
    private val viewModel: FeedbackFormViewModel,
    private val feedbackForm: FeedbackFormUIModel,
) {

    suspend operator fun invoke() {
        viewModel.submitStatus.setLoading()

        // Questions without an answer are left out of the responses entirely rather than sent as
        // empty values.
        val responses = feedbackForm.questions
            .filter { it.answer != null }
            .map { question ->
                when (question) {
                    is FeedbackQuestionUiModel.ClosedUIModel -> VenueResponse.Single(
                        id = question.model.id,
                        value = question.answer?.value.orEmpty(),
                    )

                    is FeedbackQuestionUiModel.NPSRatingUIModel -> VenueResponse.Single(
                        id = question.model.id,
                        value = question.answer?.toString().orEmpty(),
                    )

                    is FeedbackQuestionUiModel.OpenUIModel -> VenueResponse.Single(
                        id = question.model.id,
                        value = question.answer.orEmpty(),
                    )

                    is FeedbackQuestionUiModel.OptionSelectionUIModel -> if (question.model.isSingleSelection) {
                        // A single-selection option question sends only its first chosen option,
                        // so answers A and B send just A.
                        VenueResponse.Single(
                            id = question.model.id,
                            value = question.answer?.firstOrNull()?.value.orEmpty(),
                        )
                    } else {
                        VenueResponse.Multiple(
                            id = question.model.id,
                            value = question.answer?.map { it.value } ?: emptyList(),
                        )
                    }
                }
            }

        val feedback = VenueFeedback(
            id = feedbackForm.id,
            response = responses,
        )
        // With no adapter present nothing is saved, yet the status still goes idle and the close
        // event still fires.
        viewModel.observeFeedbackForm.adapter?.saveFlag(feedback)
        viewModel.submitStatus.setIdle()
        viewModel.events.send(EventActions(0))
    }

}
