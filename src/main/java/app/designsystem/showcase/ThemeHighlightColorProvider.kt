package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeHighlightColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        // startThemeGroup opens the replace group that is closed below
        val highlight = ThemeGroups.startThemeGroup(p2, p1, -1862224898, p1).border.colors.utility.highlight
        // The end call balances a start made inside startThemeGroup, not one in this method.
        p1.endReplaceGroup()
        return highlight
    }
}
