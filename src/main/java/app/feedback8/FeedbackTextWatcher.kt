/*
 * Pushes each edit of the feedback input into the view model's form state, then revalidates; only
 * afterTextChanged acts.
 */
package app.feedback8

import android.text.Editable
import android.text.TextWatcher
import app.explore.feedback.FeedbackFormViewModel
import app.feedback.FeatureFeedbackAnswer
import nl.syrirel.app.feature.form.FeatureFeedbackFormFragment

class FeedbackTextWatcher(private val fragment: FeatureFeedbackFormFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(input: Editable?) {
        with(fragment.viewModel.value) {
            updateUIModel(input.toString())
            validateForm()
        }
    }

    private fun FeedbackFormViewModel.updateUIModel(input: String) {
        // With no current UI state the edit is dropped; the model is read from uiState but written
        // to formState.
        val currentModel = uiState.value ?: return
        formState.postValue(
            currentModel.copy(
                answer = (
                    currentModel.answer ?: FeatureFeedbackAnswer(
                        currentModel.model,
                        null,
                        null
                    )
                    ).copy(comment = input)
            )
        )
    }
}
