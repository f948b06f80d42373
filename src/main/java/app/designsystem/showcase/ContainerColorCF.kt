/*
 * Takes background.neutral.level6 from the result of ThemeGroups.start, given the change flags and
 * composer. It calls endReplaceGroup before the color is returned.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorCF : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 1422558240, composer).background.neutral.level6
        composer.endReplaceGroup()
        return color
    }
}
