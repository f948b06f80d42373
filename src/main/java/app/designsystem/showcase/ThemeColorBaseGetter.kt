/*
 * Returns the theme's background.bg color from provide's result, then ends a replace group that
 * this method never starts, so group balance relies on provide.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeColorBaseGetter : Function2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = provide(changed, composer, 1599835077, composer).background.bg
        composer.endReplaceGroup()
        return color
    }
}
