/*
 * Reads the theme's base primary background color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ColorScheme : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val primary = ThemeGroup.startAndRead(changed, composer, -1818748001, composer).background.primary.base
        composer.endReplaceGroup()
        return primary
    }
}
