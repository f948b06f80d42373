/*
 * Reads background.bg from the theme colors inside a replace group and returns it untyped; the
 * casts fail if either argument has another type.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import app.theme2.ThemeAccessors

object BackgroundColorLambda2 : Function2<Any?, Any?, Any?> {
    override fun invoke(`$composer`: Any?, `$changed`: Any?): Any? {
        `$composer` as Composer
        `$changed` as Number
        `$composer`.startReplaceGroup(-1697815642)
        val color = ThemeAccessors.ColorAccessors.getColors(`$composer`).background.bg
        `$composer`.endReplaceGroup()
        return color
    }
}
