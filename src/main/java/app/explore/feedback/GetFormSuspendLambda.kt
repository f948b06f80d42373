package app.explore.feedback

import app.invoice.state.InvoiceLoadState
import feedback.FeatureFeedbackFormUIModel
import flowops.collectFlow
import flowops.mapFlow

internal suspend fun FeedbackFormViewModel.getForm() {
    val forms = repository.service.observeForm(feature)
    // A null form stays null so the collector can branch on it.
    val uiModels = mapFlow({ form -> form?.let { FeatureFeedbackFormUIModel(it) } }, forms)
    collectFlow(uiModels) { data ->
        if (data != null) {
            formState.postValue(data)
            // Validation runs after each new non-null form is posted.
            this.validateForm()
        } else {
            this.events.postValue(InvoiceLoadState.Loading)
        }
    }
}
