package app.invoice.viewmodel

import androidx.lifecycle.ViewModel
import app.invoice.model.InvoiceDetailUiModel
import app.store3.Finder
import uistate.UiState
import kotlinx.coroutines.flow.MutableStateFlow

class InvoiceDetailsViewModel (
    val repository: Finder,
    val invoiceId: String,
    val mapper: InvoiceDetailsMapper,
) : ViewModel() {

    val uiState: MutableStateFlow<UiState<InvoiceDetailUiModel, Throwable>> =
        MutableStateFlow(UiState.UiLoading)

    /**
     * Lazy, so one fetch job is created on first access and reused afterwards.
     */
    val state: Lazy<InvoiceDetailsFetchJob> = lazy {
        InvoiceDetailsFetchJob(viewModel = this)
    }
}
