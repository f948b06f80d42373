/*
 * Renders the invoice navigation graph for a fragment. It turns on edge-to-edge drawing, then
 * provides the fragment and its activity as composition locals around the shared themed content
 * lambda.
 */
package app.invoice.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.setupEdgeToEdge
import app.ui2.AppCompositionLocals
import nl.syrirel.app.user.profile.invoice.InvoiceNavigationFragment

/**
 * Entry-point Composable to set up CompositionLocals for the invoice nav graph.
 */
@Composable
fun InvoiceNavigationContent(
    fragment: InvoiceNavigationFragment
) {
    setupEdgeToEdge()
    val activity = fragment.activity
    CompositionLocalProvider(
        AppCompositionLocals.localActivity provides activity,
        AppCompositionLocals.localFragment provides fragment,
        content = invoiceProvidedLambda
    )
}
