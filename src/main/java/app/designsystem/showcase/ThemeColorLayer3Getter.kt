/*
 * Takes background.neutral.level3 from the colors that provide returns, then closes the replace
 * group; no group is opened here, so provide must open it.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeColorLayer3Getter : Function2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = provide(changed, composer, -1892332579, composer).background.neutral.level3
        composer.endReplaceGroup()
        return color
    }
}
