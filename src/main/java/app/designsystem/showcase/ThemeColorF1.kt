/*
 * Reads the theme's font neutral level3 color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorF1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textInactiveB1 = ThemeGroup.startAndRead(changed, composer, 529435557, composer).font.neutral.level3
        composer.endReplaceGroup()
        return textInactiveB1
    }
}
