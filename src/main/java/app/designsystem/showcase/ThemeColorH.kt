/*
 * Reads the theme's lightest primary background color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning that color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorH : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val primaryContainer = ThemeGroup.startAndRead(changed, composer, -658025438, composer).background.primary.lightest
        composer.endReplaceGroup()
        return primaryContainer
    }
}
