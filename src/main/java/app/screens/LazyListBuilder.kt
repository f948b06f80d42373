/*
 * Fills the invoice overview's lazy list in a fixed order: one row per visible invoice, an
 * optional show-all button, a spacer, then the FAQ section.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.invoice.model.InvoiceOverviewUiModel

class LazyListBuilder(
    val uiModel: InvoiceOverviewUiModel, val onInvoiceClick: (Invoice) -> Unit,
    val onShowAllInvoicesClick: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The row count comes from visibleInvoices, while the button test below uses the full
        // invoices list. Each row's lambda gets the whole model and the click callback.
        lazyListScope.items(
            count = uiModel.visibleInvoices.size,
            itemContent = composableLambdaInstance(
                611069172, true, InvoiceListItem(
                    uiModel,
                    onInvoiceClick
                )
            )
        )

        // Offer to show all invoices while more than four exist and they are not all shown yet
        if (uiModel.invoices.size > 4 && !uiModel.showAllInvoices) {
            // With five invoices and showAllInvoices false the button row appears; with exactly
            // four it does not.
            lazyListScope.item(
                key = null,
                contentType = null,
                content = composableLambdaInstance(
                    1235819014,
                    true,
                    RetryButtonItem(
                        onShowAllInvoicesClick,
                        uiModel
                    )
                )
            )
        }

        // The spacer reuses one shared lambda from ScreenComposables instead of building a new one
        // on every pass.
        lazyListScope.item(key = null, contentType = null, content = ScreenComposables.spacerItem)

        // The FAQ item is added whatever the invoice count, including zero.
        lazyListScope.item(
            key = null, contentType = null, content = composableLambdaInstance(
                -628484126, true, FaqSectionItem(
                    uiModel
                )
            )
        )
    }
}
