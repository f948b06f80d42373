/*
 * Returns background.neutral.level1 from the result of ThemeGroups.start for the change flags and
 * composer. It closes with endReplaceGroup before the return.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object SurfaceColorF2 : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -778456162, composer).background.neutral.level1
        composer.endReplaceGroup()
        return color
    }
}
