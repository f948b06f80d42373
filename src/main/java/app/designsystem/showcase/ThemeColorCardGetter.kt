/*
 * Reads the card color, background.neutral.level0, from ThemeAccessors inside its own keyed
 * replace group; the start and end calls must stay paired so the composer's groups balance.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ThemeColorCardGetter : Function2<Composer, Int, Color> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Color {
        composer.startReplaceGroup(569404608)
        val color = ThemeAccessors.getColors(composer).background.neutral.level0
        composer.endReplaceGroup()
        return color
    }
}
