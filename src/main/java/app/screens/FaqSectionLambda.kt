/*
 * Re-invokes FaqSection with the stored section and the saved flags with the lowest bit set; the
 * changed argument is ignored.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.faq.ui.FAQSection

class FaqSectionLambda(
    val faqSection: FAQSection,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        FaqSection(faqSection, composer, updateChangedFlags(changedFlags or 1))
    }
}
