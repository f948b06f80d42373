/*
 * Supplies a background color by reading the current theme's background bg value inside a replace
 * group that opens and closes here.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

object ThemeBackgroundColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        p1.startReplaceGroup(-1926284064)
        val background = AppTheme.current(p1).background.bg
        p1.endReplaceGroup()
        return background
    }
}
