/*
 * Calls one of two composables again, passing the modifier and flags captured at construction.
 * Before each call, invoke casts the stored value to the type that the chosen branch needs.
 */
package app.invoice.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.designsystem.showcase.ColorShowcase
import app.faq.ui.FAQSection
import app.theme.ColorPrimitive

/** Restarts one of two composables with a captured value; [kind] selects which. */
class FaqContent(
    val value: Any?,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 runs FaqSection. Any other kind, not just 1, runs ColorItem, so value must then
        // hold a ColorPrimitive or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val faqSection = value as FAQSection
                // Both branches set the lowest bit of changedFlags before updateChangedFlags and
                // pass defaultFlags through unchanged.
                InvoiceDetailsScreenKt.FaqSection(
                    faqSection,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                val primitive = value as ColorPrimitive
                ColorShowcase.ColorItem(
                    primitive,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
