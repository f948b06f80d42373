/*
 * Actions from the invoice detail screen: open an invoice, or close.
 */
package app.invoice.model

sealed class InvoiceDetailAction {
    data class InvoiceDetails(val invoiceId: String) : InvoiceDetailAction()
    data object Close : InvoiceDetailAction()
}
