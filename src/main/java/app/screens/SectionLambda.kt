/*
 * Restarts either InvoiceList or BookingSections.lessonSections with the same stored callbacks,
 * modifier and flags, casting the untyped content back according to kind. The constructor is
 * public, so the caller must pair kind with content. Kind 0 needs an InvoiceOverviewUiModel and
 * any other kind an M7.b_2 value, or the cast fails when the lambda runs.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.booking.BookingSections
import app.invoice.model.InvoiceOverviewUiModel

/**
 * Restart lambda shared by two composables: [kind] 0 restarts the invoice list,
 * any other value the booking lesson sections.
 */
class SectionLambda(
    val content: Any, val onAction: () -> Unit,
    val onItemClick: (Any) -> Unit, val modifier: Modifier,
    val changedFlags: Int, val defaultFlags: Int, val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Either way the saved flags, with the lowest bit set, replace the changed argument, which
        // is ignored.
        when (kind) {
            0 -> InvoiceList(
                content as InvoiceOverviewUiModel,
                onAction,
                onItemClick,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> BookingSections.lessonSections(
                content as M7.b_2<Any>,
                onAction,
                onItemClick,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
