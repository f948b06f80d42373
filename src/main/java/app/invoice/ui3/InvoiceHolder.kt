package app.invoice.ui3

import app.invoice.viewmodel.InvoiceOverviewAction
import app.navigation.NavControllerPair

/**
 * Holds a reference to a [NavControllerPair].
 *
 * @property source The underlying [NavControllerPair].
 */
class InvoiceHolder(val source: NavControllerPair) {
    /**
     * Opens an invoice's details in the invoice graph; closing leaves through the hosting
     * fragment's navigation, or the graph's own when there is no fragment.
     */
    fun handleAction(action: InvoiceOverviewAction) {
        when (action) {
            is InvoiceOverviewAction.OpenDetails ->
                source.composableNavController.navigate("invoice/details/${action.invoiceId}")
            InvoiceOverviewAction.Close ->
                source.navController?.navigateUp() ?: source.composableNavController.navigateUp()
        }
    }
}
