package app.explore.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureId
import app.invoice.state.InvoiceLoadState
import app.livedata.SingleLiveEvent
import app.livedata.UiState
import app.ui.util.asyncOn
import booking.validation.BookingValidator
import booking.validation.SourceHolder
import booking.validation.ValidatedSource
import feedback.FeatureFeedbackFormUIModel
import app.ui.util.Logger2

class FeedbackFormViewModel(
    private val validator: BookingValidator,
    internal val mapper: ValidatedSource,
    internal val repository: SourceHolder,
    internal val feature: FeatureId
) : ViewModel() {
    val formState = MutableLiveData<FeatureFeedbackFormUIModel>()
    /**
     * Read-only view of formState; it emits nothing until formState has been given a value.
     */
    val uiState: LiveData<FeatureFeedbackFormUIModel> by lazy { formState }
    /**
     * Starts in IdleState before any submit.
     */
    val submitState = MutableLiveData<UiState>(UiState.IdleState)
    val events = SingleLiveEvent<InvoiceLoadState>()
    val isValid = MutableLiveData<Boolean>()

    private val pending = SerialJob(null)

    init {
        // The feature's form is observed for as long as the view model lives.
        asyncOn(viewModelScope, Logger2::e) { getForm() }
    }

    fun validateForm() {
        asyncOn(viewModelScope, Logger2::e) {
            // The form is only valid once an answer is present and accepted by the validator.
            val isFormValid = formState.value?.answer?.let { validator.isValid(it) } ?: false
            // postValue can be called from any thread, whichever thread asyncOn runs this block
            // on.
            isValid.postValue(isFormValid)
        }
    }

    /**
     * Stores [comment] as the answer's comment, keeping its rating, and validates the form again.
     */
    fun onCommentChanged(comment: String) {
        val current = formState.value ?: return
        val answer = current.answer ?: FeatureFeedbackAnswer(current.model, null, null)
        formState.value = current.copy(answer = answer.copy(comment = comment))
        validateForm()
    }

    /**
     * A failed submit is logged and shown as the submit state's error.
     */
    fun handleSubmitError(throwable: Throwable) {
        Logger2.e(throwable)
        submitState.postValue(UiState.ErrorState(throwable))
    }
}
