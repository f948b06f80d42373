/*
 * Reads background.neutral.level2 from the theme colors inside a replace group and returns it
 * untyped; a Composer of another type fails the cast.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import app.theme2.ThemeAccessors

object ShapeColorLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(`$composer`: Any?, `$changed`: Any?): Any? {
        `$composer` as Composer
        `$changed` as Number
        `$composer`.startReplaceGroup(-1619825371)
        val color = ThemeAccessors.ColorAccessors.getColors(`$composer`).background.neutral.level2
        `$composer`.endReplaceGroup()
        return color
    }
}
