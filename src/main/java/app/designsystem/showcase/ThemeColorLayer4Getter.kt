/*
 * Yields background.neutral.level4 from provide's result; the endReplaceGroup call has no matching
 * start in this method and depends on provide for balance.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ThemeColorLayer4Getter : Function2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = provide(changed, composer, 1362342878, composer).background.neutral.level4
        composer.endReplaceGroup()
        return color
    }
}
