/*
 * Returns background.neutral.level4 from the value ThemeGroups.start yields for the change flags
 * and composer. It closes with endReplaceGroup before the return.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorCD : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -791825378, composer).background.neutral.level4
        composer.endReplaceGroup()
        return color
    }
}
