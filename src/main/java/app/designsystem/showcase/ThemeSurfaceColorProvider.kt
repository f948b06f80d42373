/*
 * Supplies a surface color by returning the theme's secondary text color, read between a matching
 * start and end of a replace group.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.AppColors

object ThemeSurfaceColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        p1.startReplaceGroup(-2082264606)
        val secondaryText = AppColors.Text.secondary(p1)
        p1.endReplaceGroup()
        return secondaryText
    }
}
