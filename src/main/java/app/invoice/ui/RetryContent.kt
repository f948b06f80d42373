/*
 * Calls InvoiceDetailsContent again with the retry callback, modifier, UiState and flags captured
 * at construction. The lowest bit of changedFlags is set before updateChangedFlags.
 */
package app.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.livedata.UiState

class RetryContent(
    val changedFlags: Int,
    val defaultFlags: Int,
    val onRetryClick: () -> Unit,
    val modifier: Modifier,
    val uiModel: UiState<*>
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The composer goes fourth, between the callback and the modifier, following
        // InvoiceDetailsContent's parameter order.
        InvoiceDetailsScreenKt.InvoiceDetailsContent(
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            onRetryClick,
            composer,
            modifier,
            uiModel
        )
    }
}
