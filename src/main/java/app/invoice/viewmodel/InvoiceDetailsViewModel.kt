package app.invoice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorCause
import app.logging.Logger
import app.ui.state.setError
import awards.toErrorCause
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.invoice.model.InvoiceDetailUiModel
import app.store3.Finder
import uistate.UiState
import kotlinx.coroutines.flow.MutableStateFlow

class InvoiceDetailsViewModel (
    val repository: Finder,
    val invoiceId: String,
    val mapper: InvoiceDetailsMapper,
) : ViewModel() {

    val uiState: MutableStateFlow<UiState<InvoiceDetailUiModel, ErrorCause>> =
        MutableStateFlow(UiState.UiLoading)

    /**
     * Lazy, so the invoice is fetched on first access and the state is reused afterwards.
     */
    val state: StateFlow<UiState<InvoiceDetailUiModel, ErrorCause>> by lazy {
        load()
        uiState.asStateFlow()
    }

    /** Fetches the invoice again, as the error banner's retry asks. */
    fun onRetryClicked() = load()

    // A failed fetch is logged and shows its cause.
    private fun load() {
        viewModelScope.launch {
            try {
                InvoiceDetailsFetchJob(viewModel = this@InvoiceDetailsViewModel).run()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.log(e)
                uiState.setError(e.toErrorCause())
            }
        }
    }
}
