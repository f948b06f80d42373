package feedback.form

import app.wiring.AdapterHolder
import app.error.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import app.livedata.UiState
import events.EventChannel2
import uistate.setIdle
import util.trace.TraceLogUtils
import app.feedback3.FeedbackFormArgs
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel
import app.feedback3.FeedbackQuestionUiModel
import androidx.lifecycle.ViewModel

internal class FeedbackFormViewModel(
    val observeFeedbackForm: AdapterHolder,
    val feedbackRepository: ErrorHandler,
    args: FeedbackFormArgs,
) : ViewModel() {

    val formState: MutableStateFlow<FeedbackFormUIModel?> = MutableStateFlow(null)
    /**
     * The form is loaded lazily, and the first read fills formState from args.
     */
    val formStateFlow = TraceLogUtils.createUnsafeLazy(LoadFeedbackFormAction(this, args))

    val canSubmit = MutableStateFlow(false)
    val canSubmitFlow = TraceLogUtils.createUnsafeLazy(DelegatingAction(this, 0))

    val submitStatus = MutableStateFlow<UiState>(UiState.IdleState)

    val events = EventChannel2<Dismissable>()

    /** Sends the answered questions of [form] as the venue's checkout feedback. */
    suspend fun sendVenueFeedback(form: FeedbackFormUIModel) = SubmitFeedbackFormAction(this, form)()

    /**
     * A failed send leaves the form as it is: the submit button stops loading and the error
     * handler shows the failure.
     */
    fun handleSendVenueFeedbackErrorResponse(throwable: Throwable) {
        submitStatus.setIdle()
        feedbackRepository.handleError(throwable)
    }

    // Submitting is allowed once every required question has an answer
    fun updateCanSubmit() {
        val model = formStateFlow.value.value

        // A missing form counts as not submittable, and one required unanswered question makes
        // this false.
        val canSubmit = model?.questions?.none {
            it.model.isRequired && it.answer == null
        } ?: false
        this.canSubmit.value = canSubmit
    }

    fun updateAnswer(question: FeedbackQuestionUiModel) {
        val model = formStateFlow.value.value
        this.formState.value = if (model != null) {
            val questions = model.questions.map {
                // Questions are matched by model, so the replacement must carry the same model as
                // the one it updates.
                if (question.model == it.model) question else it
            }
            // Review questions are reapplied after every answer change.
            model.copy(questions = questions).withReviewQuestions()
        } else {
            null
        }
        // canSubmit is refreshed after each answer, so the submit state follows every edit.
        updateCanSubmit()
    }
}
