/*
 * Returns background.neutral.level1 of AppTheme.Accessors.current. The read sits between
 * startReplaceGroup, with a fixed key, and endReplaceGroup, so the composer's group structure
 * stays balanced.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.callbacks.Callback2
import app.theme2.AppTheme

object BackgroundColorB1 : Callback2<Composer, Int, Color> {
    override fun invoke(composer: Composer, changed: Int): Color {
        composer.startReplaceGroup(-1635818580)
        val color = AppTheme.Accessors.current(composer).background.neutral.level1
        composer.endReplaceGroup()
        return color
    }
}
