/*
 * Returns the base primary background color, the same token ColorScheme reads under another group
 * key, and calls endReplaceGroup after the read.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorA : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val demoPurple = ThemeGroup.startAndRead(changed, composer, -2069609416, composer).background.primary.base
        composer.endReplaceGroup()
        return demoPurple
    }
}
