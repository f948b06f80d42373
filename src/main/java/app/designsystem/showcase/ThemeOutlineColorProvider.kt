package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeOutlineColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        // startThemeGroup opens the replace group that is closed below
        val outline = ThemeGroups.startThemeGroup(p2, p1, -821933059, p1).border.colors.neutral.level3
        // This must run after the colour is read, so the read stays within the group.
        p1.endReplaceGroup()
        return outline
    }
}
