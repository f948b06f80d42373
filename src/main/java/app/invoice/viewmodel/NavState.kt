/*
 * Holds the invoice overview as one UiState flow. Building the view model starts a load that reads
 * the store's list once and maps each item to display texts. It then wraps them with the FAQ block
 * and fixed resource texts. A failure is logged and becomes an error state, which a retry reloads
 * from scratch. Only a loaded state can be expanded to all invoices, and taps go out as actions on
 * a separate event channel.
 */
package app.invoice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.date.formatting.DateLabelFormatter
import app.error.ErrorCause
import app.faq.ui.FAQItem
import app.faq.ui.FAQSection
import app.invoice.InvoiceItem
import app.invoice.model.InvoiceOverviewUiModel
import app.invoice.model.InvoiceUIModel
import app.logging.Logger
import app.R
import app.store3.Store
import app.ui.text.UiText
import events.EventChannel
import events.EventFlow
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uistate.UiState

/** Where the invoice overview asks its host to go. */
sealed class InvoiceOverviewAction {
    /** The details of one invoice. */
    data class OpenDetails(val invoiceId: String) : InvoiceOverviewAction()

    /** Back out of the invoices. */
    data object Close : InvoiceOverviewAction()
}

/**
 * The member's invoices: loads them from the store once, maps them for the overview, and expands
 * the list when all invoices are asked for.
 */
class NavState(
    private val store: Store,
    private val textFactory: InvoiceTextFactory,
    private val textSource: InvoiceDetailsTextSource,
    private val dateFormatter: DateLabelFormatter,
) : ViewModel() {

    /**
     * Starts at UiLoading, so the screen shows progress before the first load has finished.
     */
    private val state = MutableStateFlow<UiState<InvoiceOverviewUiModel, ErrorCause>>(UiState.UiLoading)
    val uiState: StateFlow<UiState<InvoiceOverviewUiModel, ErrorCause>> = state.asStateFlow()

    /**
     * Navigation is sent here, apart from uiState, so opening details or closing leaves the shown
     * overview untouched.
     */
    private val actions = EventChannel<InvoiceOverviewAction>()
    val events = EventFlow(actions)

    init {
        load()
    }

    private fun load() {
        // Reset to loading first, so a retry from the error state shows progress again.
        state.value = UiState.UiLoading
        viewModelScope.launch {
            try {
                // The store is read once per load; later changes show only after another load.
                val invoices = store.list().map(::toUiModel)
                // showAllInvoices starts false on every load, so a retry collapses the list again.
                state.value = UiState.ListStateImpl(
                    InvoiceOverviewUiModel(
                        invoiceList = invoices,
                        showAllInvoices = false,
                        faqSection = FAQSection(
                            textSource.getDescription(),
                            persistentListOf(FAQItem(textSource.getDueDate(), textSource.getAmount())),
                        ),
                        showMoreText = UiText.ResourceText(R.string.invoice_show_all),
                        emptyTitle = UiText.ResourceText(R.string.invoice_empty_title),
                        emptyMessage = UiText.ResourceText(R.string.invoice_empty_message),
                        emptyButtonText = UiText.ResourceText(R.string.invoice_empty_button),
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation, as when the view model's scope ends, is rethrown so the catch-all
                // below does not turn it into an error state.
                throw e
            } catch (e: Throwable) {
                Logger.log(e)
                // Any other failure maps to ErrorCause.Unknown; the cause itself is kept only in
                // the log.
                state.value = UiState.UiError(ErrorCause.Unknown)
            }
        }
    }

    /**
     * The due date becomes the text of a long date without the day name, and the amount comes from
     * the text factory.
     */
    private fun toUiModel(invoice: InvoiceItem) = InvoiceUIModel(
        id = invoice.id,
        displayName = invoice.displayName,
        description = invoice.description,
        dueDate = dateFormatter.formatLongDateNoDayName(invoice.dueDate).text,
        amountGross = textFactory.amountText(invoice.amount),
        status = invoice.status,
    )

    fun onShowAllInvoicesClicked() {
        // Only a loaded state is copied with showAllInvoices = true; while loading or in error the
        // state stays as it is, so the tap does nothing.
        state.update { current ->
            (current as? UiState.ListStateImpl)?.let { UiState.ListStateImpl(it.data.copy(showAllInvoices = true)) } ?: current
        }
    }

    fun onRetryClicked() = load()

    fun onNavigationActionClicked() = actions.send(InvoiceOverviewAction.Close)

    fun onInvoiceClicked(invoice: InvoiceUIModel) = actions.send(InvoiceOverviewAction.OpenDetails(invoice.id))
}
