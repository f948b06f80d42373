/*
 * Reads background.primary.lightest from the value ThemeGroups.start returns for the change flags
 * and composer. It closes with endReplaceGroup before returning the color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorE : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 114666521, composer).background.primary.lightest
        composer.endReplaceGroup()
        return color
    }
}
