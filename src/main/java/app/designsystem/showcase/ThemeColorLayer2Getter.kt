/*
 * Returns background.neutral.level2 from provide's result and ends a replace group this method
 * never starts, so it depends on provide having opened it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeColorLayer2Getter : Function2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = provide(changed, composer, -852040740, composer).background.neutral.level2
        composer.endReplaceGroup()
        return color
    }
}
