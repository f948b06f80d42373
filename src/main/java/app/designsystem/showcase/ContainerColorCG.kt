/*
 * Reads background.neutral.level7 from the value ThemeGroups.start returns for the change flags
 * and composer. It then calls endReplaceGroup and returns that color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorCG : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 382266401, composer).background.neutral.level7
        composer.endReplaceGroup()
        return color
    }
}
