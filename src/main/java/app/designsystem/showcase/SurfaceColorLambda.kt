/*
 * Returns semantic.surface from the helper's result, then ends a replace group, so the helper call
 * must leave one open beforehand.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer

object SurfaceColorLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(`$composer`: Any?, `$changed`: Any?): Any? {
        `$composer` as Composer
        val color = ComposeUtils
            .startGroupAndCompose(`$changed` as Number, `$composer`, -1788640320, `$composer`)
            .semantic.surface
        `$composer`.endReplaceGroup()
        return color
    }
}
