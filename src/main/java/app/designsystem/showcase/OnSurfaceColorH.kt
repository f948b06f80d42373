/*
 * Reads font.neutral.level7, a font color rather than a background one, from the value
 * ThemeGroups.start returns. It then calls endReplaceGroup before returning the color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object OnSurfaceColorH : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -1847769979, composer).font.neutral.level7
        composer.endReplaceGroup()
        return color
    }
}
