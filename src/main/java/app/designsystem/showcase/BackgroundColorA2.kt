/*
 * Reads background.bg from the result of ThemeGroups.start, passing the change flags and composer
 * with its own fixed integer. It calls endReplaceGroup before the color is returned.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object BackgroundColorA2 : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -873983477, composer).background.bg
        composer.endReplaceGroup()
        return color
    }
}
