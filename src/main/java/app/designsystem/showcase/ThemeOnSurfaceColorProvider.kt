/*
 * Supplies an on-surface color: the current theme's neutral font color at level7, read between a
 * matching start and end of a replace group.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

object ThemeOnSurfaceColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        p1.startReplaceGroup(-1167876954)
        val onSurface = AppTheme.current(p1).font.neutral.level7
        p1.endReplaceGroup()
        return onSurface
    }
}
