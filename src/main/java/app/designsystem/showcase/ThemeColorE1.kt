/*
 * Reads the theme's background neutral level1 color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorE1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val surfaceB1 = ThemeGroup.startAndRead(changed, composer, 1569727396, composer).background.neutral.level1
        composer.endReplaceGroup()
        return surfaceB1
    }
}
