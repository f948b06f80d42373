/*
 * Returns background.toneInverse from the value ThemeGroups.start produces for the change flags
 * and composer. endReplaceGroup is called between the read and the return.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object BackgroundColorE : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 1673419655, composer).background.toneInverse
        composer.endReplaceGroup()
        return color
    }
}
