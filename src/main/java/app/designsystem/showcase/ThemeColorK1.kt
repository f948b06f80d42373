/*
 * Reads the theme's font utility success color through ThemeGroup.startAndRead, then calls
 * endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorK1 : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val successColor = ThemeGroup.startAndRead(changed, composer, -673678200, composer).font.utility.success
        composer.endReplaceGroup()
        return successColor
    }
}
