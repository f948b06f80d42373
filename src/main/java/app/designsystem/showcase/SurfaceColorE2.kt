/*
 * Takes background.neutral.level0 from the result of ThemeGroups.start, given the change flags and
 * composer. It calls endReplaceGroup before the color is returned.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object SurfaceColorE2 : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 261835677, composer).background.neutral.level0
        composer.endReplaceGroup()
        return color
    }
}
