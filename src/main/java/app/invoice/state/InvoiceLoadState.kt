/*
 * Load status with two singleton cases: Loading and Failed.
 */
package app.invoice.state

sealed class InvoiceLoadState {

    object Loading : InvoiceLoadState()

    object Failed : InvoiceLoadState()
}
