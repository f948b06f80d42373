/*
 * Composable body that shows an FAQ item's body text in body1 typography, padded by
 * Spacing.spacing16 above and below.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.faq.ui.FAQItem
import app.lifecycle2.ModelStringsKt
import app.theme2.Spacing
import app.theme2.typographyLocal

class TextLambda(val text: FAQItem) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change check matches and the composer is skipping, the existing text is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the item's body is read; it is turned into a string through the composer.
            val body = ModelStringsKt.textFor(text.body, composer)
            val style = composer.consume(typographyLocal).body1
            Text(
                body,
                Modifier.padding(vertical = Spacing.spacing16),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer, 48, 0, 65532,
            )
        }
    }
}
