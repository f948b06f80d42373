/*
 * Returns background.neutral.level1 via provide, then ends a replace group that only provide could
 * have opened, since this method opens none.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeColorLayerGetter : Function2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = provide(changed, composer, 188251099, composer).background.neutral.level1
        composer.endReplaceGroup()
        return color
    }
}
