/*
 * Returns font.oncard, the text color for card content, read from ThemeAccessors between a paired
 * start and end of a keyed replace group.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ThemeColorOnContainerGetter : Function2<Composer, Int, Color> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Color {
        composer.startReplaceGroup(335433795)
        val color = ThemeAccessors.getColors(composer).font.oncard
        composer.endReplaceGroup()
        return color
    }
}
