/*
 * Reads the theme's font neutral level5 color, which ThemeColorB1 and ThemeColorB2 also read, then
 * calls endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorA1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textPrimaryB1 = ThemeGroup.startAndRead(changed, composer, 1435927456, composer).font.neutral.level5
        composer.endReplaceGroup()
        return textPrimaryB1
    }
}
