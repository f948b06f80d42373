/*
 * Reads background.neutral.level1 from the value ThemeGroups.start returns for the change flags
 * and composer. It then calls endReplaceGroup before returning that color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorCA : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -1965917157, composer).background.neutral.level1
        composer.endReplaceGroup()
        return color
    }
}
