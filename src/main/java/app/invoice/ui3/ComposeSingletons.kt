package app.invoice.ui3

import androidx.compose.runtime.Composable
import app.theme2.ComposeTheme

/**
 * Composable lambdas without captured state, created once and shared.
 */
val invoiceContentLambda: @Composable () -> Unit = { InvoiceNavigation() }
/**
 * Every invoice screen renders inside ComposeTheme through this wrapper.
 */
val invoiceProvidedLambda: @Composable () -> Unit = {
    ComposeTheme(invoiceContentLambda)
}
