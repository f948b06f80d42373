/*
 * Draws the invoice header description as subtitle-styled text in the theme's subtitle colour,
 * inside an animated-visibility scope.
 */
package app.invoice.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.invoice.model.InvoiceDetailUiModel
import app.lifecycle2.textFor
import app.theme2.ThemeAccessors
import app.theme2.ThemeLocals

class SubtitleComposable(
    private val state: InvoiceDetailUiModel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    public override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // When the model has no header description, an empty string is shown instead.
        val headerDescription = state.T_HEADERDESCRIPTION?.textFor(composer = composer)
        // Colour and typography come from the composer's current theme, so they follow theme
        // changes.
        Text(color = ThemeAccessors.ColorAccessors.colors(composer).textColors.subtitle,
                    style = composer.consume(ThemeLocals.typographyLocal).subtitle,
                    text = headerDescription ?: "",)
    }

}
