/*
 * Reads background.neutral.level3 from the result of ThemeGroups.start for the change flags and
 * composer. It calls endReplaceGroup before returning that color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2

object ContainerColorCC : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        val color = ThemeGroups.start(changed, composer, 248466461, composer).background.neutral.level3
        composer.endReplaceGroup()
        return color
    }
}
