/*
 * Returns background.neutral.level1 of AppTheme.Accessors.current. It is read inside a replace
 * group opened with a fixed key and closed before the return.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2
import app.theme2.AppTheme

object SecondaryColorC2 : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        composer.startReplaceGroup(-1557828309)
        val color = AppTheme.Accessors.current(composer).background.neutral.level1
        composer.endReplaceGroup()
        return color
    }
}
