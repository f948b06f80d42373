package app.invoice.model

import app.faq.ui.FAQSection
import app.ui.text.UiText

data class InvoiceOverviewUIModel(
    val invoiceList: List<InvoiceUIModel>,
    val showAllInvoices: Boolean,
    val faqSection: FAQSection,
    val showMoreText: UiText,
    val emptyTitle: UiText,
    val emptyMessage: UiText,
    val emptyButtonText: UiText
) {
    /**
     * When collapsed, at most the first four invoices are shown. A list of two shows both.
     */
    fun getVisibleInvoices(): M7.b_2<InvoiceUIModel> {
        return when {
            showAllInvoices -> M7.a_2.c(invoiceList)
            else -> M7.a_2.c(invoiceList.take(4))
        }
    }
}
