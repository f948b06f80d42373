/*
 * Reads the theme's font neutral level7 color, which ThemeColorD1 also reads, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorD : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textPrimaryD = ThemeGroup.startAndRead(changed, composer, -895517637, composer).font.neutral.level7
        composer.endReplaceGroup()
        return textPrimaryD
    }
}
