/*
 * Returns the semantic content color from what the helper yields, then closes a replace group,
 * which the helper call must leave open.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer

object ContentColorLambda : Function2<Any?, Any?, Any?> {
    override fun invoke(`$composer`: Any?, `$changed`: Any?): Any? {
        `$composer` as Composer
        val color = ComposeUtils
            .startGroupAndCompose(`$changed` as Number, `$composer`, 1466035137, `$composer`)
            .semantic.content
        `$composer`.endReplaceGroup()
        return color
    }
}
