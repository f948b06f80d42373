/*
 * Reads background.neutral.level0 from the result of ThemeGroups.start for these change flags and
 * this composer. It closes with endReplaceGroup before returning the color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object BackgroundColorD : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, -1581255802, composer).background.neutral.level0
        composer.endReplaceGroup()
        return color
    }
}
