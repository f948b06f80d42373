/*
 * Supplies an accent color by returning the theme's primary text color, read through the given
 * Composer.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.AppColors

object ThemeAccentColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        // This group start must be matched by the end call before returning.
        p1.startReplaceGroup(-2004274335)
        val primaryText = AppColors.Text.primary(p1)
        p1.endReplaceGroup()
        return primaryText
    }
}
