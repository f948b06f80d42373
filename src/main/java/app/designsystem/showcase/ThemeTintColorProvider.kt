package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeTintColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        // startThemeGroup opens the replace group that is closed below
        val tint = ThemeGroups.startThemeGroup(p2, p1, 1258650619, p1).font.neutral.level6
        // Only the end call appears here, so every return path must reach it once.
        p1.endReplaceGroup()
        return tint
    }
}
