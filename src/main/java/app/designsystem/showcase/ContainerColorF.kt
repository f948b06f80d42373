/*
 * Returns background.toneInverse from the result of ThemeGroups.start for the change flags and
 * composer. It calls endReplaceGroup before that color is returned.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorF : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -925625318, composer).background.toneInverse
        composer.endReplaceGroup()
        return color
    }
}
