/*
 * Reads background.bg from the value ThemeGroups.start returns for the change flags and composer.
 * It then calls endReplaceGroup before returning that color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object BackgroundColorA : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 1539619715, composer).background.bg
        composer.endReplaceGroup()
        return color
    }
}
