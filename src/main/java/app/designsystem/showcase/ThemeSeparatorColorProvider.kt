package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeSeparatorColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        // startThemeGroup opens the replace group that is closed below
        val separator = ThemeGroups.startThemeGroup(p2, p1, 218358780, p1).border.colors.neutral.level2
        // Closes the group opened inside startThemeGroup; dropping this call unbalances the
        // composer.
        p1.endReplaceGroup()
        return separator
    }
}
