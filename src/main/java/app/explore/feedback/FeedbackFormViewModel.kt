package app.explore.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import app.livedata.SingleLiveEvent
import app.livedata.UiState
import app.ui.util.asyncOn
import feedback.FeatureFeedbackFormUIModel
import app.ui.util.Logger2

class FeatureFeedbackFormViewModel(
    private val repository: UiModel2,
    private val mapper: FeedbackFormMapper,
    private val validator: FeedbackFormValidator,
    private val tracker: ScreenFeedbackTracker
) : ViewModel() {
    val formState = MutableLiveData<FeedbackFormUiState>()
    /**
     * Built on first read; LiveData.map emits nothing until formState has been given a value.
     */
    val uiState: LiveData<FeatureFeedbackFormUIModel> by lazy { formState.map { mapper.map(it) } }
    /**
     * Starts in LoadingState before any submit.
     */
    val submitState = MutableLiveData<UiState>(UiState.LoadingState)
    val events = SingleLiveEvent<Event>()
    val isValid = MutableLiveData<Boolean>()

    private val pending = SerialJob(null)

    fun validateForm() {
        asyncOn(viewModelScope, Logger2::e) {
            // The form is only valid once an answer is present and accepted by the validator.
            val isFormValid = formState.value?.answer?.let { validator(it) } ?: false
            // postValue can be called from any thread, whichever thread asyncOn runs this block
            // on.
            isValid.postValue(isFormValid)
        }
    }
}
