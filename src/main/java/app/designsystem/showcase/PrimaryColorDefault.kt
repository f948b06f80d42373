/*
 * Returns background.neutral.level0 from AppTheme.Accessors.current. The read sits between
 * startReplaceGroup, with a fixed key, and endReplaceGroup, so the groups stay balanced.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2
import app.theme2.AppTheme

object PrimaryColorDefault : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        composer.startReplaceGroup(-1479838038)
        val color = AppTheme.Accessors.current(composer).background.neutral.level0
        composer.endReplaceGroup()
        return color
    }
}
