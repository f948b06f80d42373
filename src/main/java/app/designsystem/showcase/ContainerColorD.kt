/*
 * Returns background.primary.light from the result of ThemeGroups.start for the change flags and
 * composer. endReplaceGroup is called between the read and the return.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorD : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 1526250499, composer).background.primary.light
        composer.endReplaceGroup()
        return color
    }
}
