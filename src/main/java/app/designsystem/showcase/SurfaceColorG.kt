/*
 * Reads background.neutral.level3 from the value ThemeGroups.start yields for the change flags and
 * composer. It then calls endReplaceGroup before returning the color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object SurfaceColorG : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -674763903, composer).background.neutral.level3
        composer.endReplaceGroup()
        return color
    }
}
