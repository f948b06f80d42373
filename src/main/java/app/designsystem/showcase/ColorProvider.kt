package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ColorProvider : A7.p_2<Composer, Int, Color> {
    override fun invoke(p1: Composer, p2: Int): Color {
        // Start and end calls must stay paired; the key identifies this group to the Composer.
        p1.startReplaceGroup(-1713808851)
        val color = ThemeAccessors.ColorAccessors.current(p1).colors.scheme.tone.color
        p1.endReplaceGroup()
        return color
    }
}
