/*
 * Returns background.neutral.level0, the same token the card and surface getters return, wrapped
 * in a keyed replace group that opens and closes around the ThemeAccessors lookup.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ThemeColorContainerGetter : Function2<Composer, Int, Color> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Color {
        composer.startReplaceGroup(413424066)
        val color = ThemeAccessors.getColors(composer).background.neutral.level0
        composer.endReplaceGroup()
        return color
    }
}
