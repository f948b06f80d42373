/*
 * Reads font neutral level5, the same token as ThemeColorA1 and ThemeColorB2 under its own group
 * key, then calls endReplaceGroup before returning.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorB1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textSecondaryB1 = ThemeGroup.startAndRead(changed, composer, 1185066041, composer).font.neutral.level5
        composer.endReplaceGroup()
        return textSecondaryB1
    }
}
