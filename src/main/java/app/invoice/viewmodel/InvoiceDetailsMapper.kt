/*
 * Bundles the text source, text factory and date formatter that InvoiceDetailsFetchJob reads, plus
 * a status conversion.
 */
package app.invoice.viewmodel

import app.date.formatting.DateLabelFormatter
import app.invoice.InvoiceStatus
import app.invoice.InvoiceStatus as UiInvoiceStatus

class InvoiceDetailsMapper(
    val textSource: InvoiceDetailsTextSource,
    val textFactory: InvoiceTextFactory,
    val urlResolver: DateLabelFormatter
) {
    companion object {
        fun toUiStatus(status: InvoiceStatus): UiInvoiceStatus {
            // The when lists every case, so it needs no else branch, and each case maps to the
            // case of the same name.
            return when (status) {
                InvoiceStatus.Paid -> UiInvoiceStatus.Paid
                InvoiceStatus.Overdue -> UiInvoiceStatus.Overdue
                InvoiceStatus.Pending -> UiInvoiceStatus.Pending
                InvoiceStatus.Open -> UiInvoiceStatus.Open
            }
        }
    }
}
