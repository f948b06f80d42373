/*
 * Picks one of two untyped single-argument behaviours by kind, casting the argument to the type
 * that branch expects.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContentTransitionScope
import kotlin.jvm.functions.Function1
import app.ui.modifier.fadeSizeTransform
import app.cursor.Cursor2

class AnimatedContentLambda(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any =
            when (kind) {
                0 -> fadeSizeTransform(p1 as AnimatedContentTransitionScope<*>)
                else -> (p1 as Cursor2).getBoolean()!!
            }
}
