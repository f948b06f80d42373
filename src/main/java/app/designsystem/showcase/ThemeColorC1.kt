/*
 * Reads font neutral level6, the same token as ThemeColorC under a different group key, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorC1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val textPrimaryC1 = ThemeGroup.startAndRead(changed, composer, -644656222, composer).font.neutral.level6
        composer.endReplaceGroup()
        return textPrimaryC1
    }
}
