/*
 * Calls InvoiceDetailsError again with the error cause and retry callback captured at
 * construction, setting the lowest bit of the captured flags before updateChangedFlags.
 */
package app.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.error.ErrorCause

class ErrorContent(
    val errorModel: ErrorCause,
    val onRetryClick: () -> Unit,
    val changedFlags: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        InvoiceDetailsScreenKt.InvoiceDetailsError(
            errorModel,
            onRetryClick,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
