/*
 * Holds the state of the invoice overview screen: the invoices, whether all of them are shown, and
 * the texts for the FAQ, show-more and empty states.
 */
package app.invoice.model

import app.faq.ui.FAQSection
import app.ui.text.UiText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class InvoiceOverviewUiModel(
    val invoiceList: List<InvoiceUIModel>,
    val showAllInvoices: Boolean,
    val faqSection: FAQSection,
    val showMoreText: UiText,
    val emptyTitle: UiText,
    val emptyMessage: UiText,
    val emptyButtonText: UiText
) {
    /**
     * This is recomputed on each read. With showAllInvoices false, 10 invoices yield the first 4
     * and 3 invoices yield all 3.
     */
    val visibleInvoices: ImmutableList<InvoiceUIModel> get() {
        return when {
            showAllInvoices -> invoiceList.toImmutableList()
            else -> invoiceList.take(4).toImmutableList()
        }
    }
}
