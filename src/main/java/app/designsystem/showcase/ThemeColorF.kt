/*
 * Reads the theme's font neutral level2 color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorF : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textInactiveB = ThemeGroup.startAndRead(changed, composer, -510856282, composer).font.neutral.level2
        composer.endReplaceGroup()
        return textInactiveB
    }
}
