/*
 * Returns font.neutral.level7 from ThemeAccessors, read between a paired startReplaceGroup and
 * endReplaceGroup so the composer's group nesting stays balanced.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ThemeColorForegroundGetter : Function2<Composer, Int, Color> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Color {
        composer.startReplaceGroup(-2009776726)
        val color = ThemeAccessors.getColors(composer).font.neutral.level7
        composer.endReplaceGroup()
        return color
    }
}
