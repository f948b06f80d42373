/*
 * Calls either InvoiceSection or StateScreens.Content again, passing two captured values, a
 * modifier and the captured flags. Both branches set the lowest bit of changedFlags before
 * updateChangedFlags and pass defaultFlags unchanged.
 */
package app.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.ContentCallbacks
import app.components.ContentState
import app.components.StateScreens
import app.faq.ui.SectionUIModel

/** Restarts one of two composables with two captured values; [kind] selects which. */
class SectionContent(
    val first: Any?,
    val second: Any?,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 treats first as a SectionUIModel and second as the total amount text. Every other
        // kind treats first as ContentCallbacks and second as ContentState, and a mismatched value
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val section = first as SectionUIModel
                val totalAmount = second as String
                InvoiceDetailsScreenKt.InvoiceSection(
                    section,
                    totalAmount,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                val state = second as ContentState
                StateScreens.Content(
                    first as ContentCallbacks,
                    state,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
