/*
 * Reads font neutral level5, shared with ThemeColorA1 and ThemeColorB1 under a different group
 * key, and calls endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorB2 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textSecondary = ThemeGroup.startAndRead(changed, composer, 1273105538, composer).font.neutral.level5
        composer.endReplaceGroup()
        return textSecondary
    }
}
