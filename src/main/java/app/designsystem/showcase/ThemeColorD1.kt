/*
 * Reads font neutral level7, the same token as ThemeColorD under a different group key, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorD1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textPrimaryD1 = ThemeGroup.startAndRead(changed, composer, -1684948061, composer).font.neutral.level7
        composer.endReplaceGroup()
        return textPrimaryD1
    }
}
