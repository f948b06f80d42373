/*
 * Draws an FAQ item's body as label-styled text with vertical padding, skipping the redraw when
 * the composer allows it.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.faq.ui.FAQItem
import app.lifecycle2.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals

class LabelComposable(
    private val label: FAQItem
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. For example, changed = 2 gives 2, so drawing is
        // skipped if the composer is skipping, while changed = 3 gives 3 and always redraws.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The body is resolved through the composer, so the text follows the current
            // composition's context.
            val string = label.body.textFor(composer = composer)
            Text(
                        style = composer.consume(ThemeLocals.typographyLocal).label,
                        text = string,
                        modifier = Modifier.padding(
                            vertical = Spacing.verticalSpacing,
                        ),
            )
        }
    }

}
