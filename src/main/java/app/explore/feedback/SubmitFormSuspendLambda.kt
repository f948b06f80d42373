/*
 * Submits the current form answer. It returns silently when there is no form or no answer, and
 * marks submitState loading before validating. An invalid answer is rejected with
 * IllegalArgumentException; after a successful submit, submitState goes idle and a Loading event
 * is posted.
 */
package app.explore.feedback

import app.invoice.state.InvoiceLoadState
import app.livedata.UiState
import uistate.postLoading

internal suspend fun FeedbackFormViewModel.submitForm() {
    val uiModel = this.formState.value ?: return
    val form = uiModel.answer ?: return
    this.submitState.postLoading()
    if (!this.mapper.validator.isValid(form)) {
        throw IllegalArgumentException("Form is not valid!")
    }
    this.mapper.source.submit(form)
    this.submitState.postValue(UiState.IdleState)
    this.events.postValue(InvoiceLoadState.Loading)
}
