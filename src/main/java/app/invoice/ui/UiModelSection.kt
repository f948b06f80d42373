/*
 * Calls InvoiceDetailsList again with the invoice model, modifier and flags captured at
 * construction. The changed argument of invoke is unused, and the lowest bit of changedFlags is
 * set before updateChangedFlags.
 */
package app.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.invoice.model.InvoiceDetailUiModel

class UiModelSection(
    val uiModel: InvoiceDetailUiModel,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        InvoiceDetailsScreenKt.InvoiceDetailsList(
            uiModel,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
