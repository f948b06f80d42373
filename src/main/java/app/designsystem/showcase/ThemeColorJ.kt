/*
 * Reads the theme's font utility highlight color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorJ : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val gold = ThemeGroup.startAndRead(changed, composer, 366613639, composer).font.utility.highlight
        composer.endReplaceGroup()
        return gold
    }
}
