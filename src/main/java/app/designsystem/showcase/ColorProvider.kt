/*
 * Supplies the theme's neutral background tone as a composable lambda.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ColorProvider : (Composer, Int) -> Color {
    override fun invoke(p1: Composer, p2: Int): Color {
        // The start and end calls must pair so the composer's group stack stays balanced.
        p1.startReplaceGroup(-1713808851)
        val color = ThemeAccessors.ColorAccessors.current(p1).background.toneNeutral
        p1.endReplaceGroup()
        return color
    }
}
