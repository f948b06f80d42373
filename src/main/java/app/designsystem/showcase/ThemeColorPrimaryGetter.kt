/*
 * Returns background.primary.base from ThemeAccessors, fetched inside a keyed replace group whose
 * start and end calls must stay paired for the composer.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

object ThemeColorPrimaryGetter : Function2<Composer, Int, Color> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Color {
        composer.startReplaceGroup(265514542)
        val color = ThemeAccessors.getColors(composer).background.primary.base
        composer.endReplaceGroup()
        return color
    }
}
