package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

/**
 * Returns background.neutral.level0, the same token as the card and container getters, read from
 * ThemeAccessors between a matched startReplaceGroup and endReplaceGroup.
 */
object ThemeColorSurfaceGetter : Function2<Composer, Int, Color> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Color {
        composer.startReplaceGroup(491414337)
        val color = ThemeAccessors.getColors(composer).background.neutral.level0
        composer.endReplaceGroup()
        return color
    }
}
