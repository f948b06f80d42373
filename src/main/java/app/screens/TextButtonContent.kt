/*
 * Resolves uiModel.showMoreText to a string through the composer and draws it in the theme's
 * primary colour with the button typography.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextDecoration
import app.invoice.model.InvoiceOverviewUiModel
import app.lifecycle2.ModelStringsKt
import app.theme2.ThemeAccessors
import app.theme2.typographyLocal

/**
 * Underlined label of the button that shows more invoices.
 */
class TextButtonContent(val uiModel: InvoiceOverviewUiModel) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the change check matches and the composer is skipping, the previous label is kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The string and the style are both read during composition, so they follow the
            // current model and the typography local.
            val text = ModelStringsKt.textFor(uiModel.showMoreText, composer)
            val underline = TextDecoration.Underline
            val style = composer.consume(typographyLocal).button
            // Only the text, colour, underline and style get values here; every other parameter is
            // passed as zero, null or false.
            Text(
                text,
                null,
                ThemeAccessors.current(composer).colors.primary,
                0L, null, null, null, 0L,
                underline,
                null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                100663296, 0, 65274,
            )
        }
    }
}
