/*
 * Reads the theme's lighter success background from background.utility through
 * ThemeGroup.startAndRead, then calls endReplaceGroup before returning it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ThemeColorK : (Composer, Int) -> Color {
    override fun invoke(composer: Composer, changed: Int): Color {
        val successBanner = ThemeGroup.startAndRead(changed, composer, -1713970039, composer).background.utility.success.lighter
        composer.endReplaceGroup()
        return successBanner
    }
}
