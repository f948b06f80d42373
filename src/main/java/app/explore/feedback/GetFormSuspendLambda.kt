/*
 * Collects the repository's form flow for the view model's feature until the flow ends or the
 * coroutine is cancelled, and turns each non-null form into a FeatureFeedbackFormUIModel.
 */
package app.explore.feedback

import app.invoice.state.InvoiceLoadState
import feedback.FeatureFeedbackFormUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal suspend fun FeedbackFormViewModel.getForm() {
    val forms = repository.source.observe(feature)
    val uiModels = forms.map { form -> form?.let { FeatureFeedbackFormUIModel(it) } }
    uiModels.collect { data ->
        if (data != null) {
            // formState is written and validated together on the main thread, so validation sees
            // the form just set; a null form posts a Loading event instead.
            withContext(Dispatchers.Main) {
                formState.value = data
                this@getForm.validateForm()
            }
        } else {
            this.events.postValue(InvoiceLoadState.Loading)
        }
    }
}
