/*
 * Reads the theme's font neutral level6 color, which ThemeColorC1 also reads, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorC : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textPrimaryC = ThemeGroup.startAndRead(changed, composer, 144774202, composer).font.neutral.level6
        composer.endReplaceGroup()
        return textPrimaryC
    }
}
