/*
 * Reads the theme's font neutral level4 color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorB : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textPrimaryB = ThemeGroup.startAndRead(changed, composer, 395635617, composer).font.neutral.level4
        composer.endReplaceGroup()
        return textPrimaryB
    }
}
