/*
 * A function object whose behaviour is chosen by the kind given to its constructor; invoke casts
 * its untyped argument to the type its branch needs, then ignores a Boolean, builds a
 * slide-and-fade content transition, or sends a fixed string to a supplied emitter.
 */
package app.preview

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.with
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.classes.details.AnimationTransitionLambda
import app.analytics.AnalyticsDispatchLambda

class AnimationCallback(
    private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { p1 as Boolean; Unit }
    // Both directions slide and fade over 300 ms, and the combined spec is returned; the slide
    // offsets come from AnalyticsDispatchLambda(1) on entry and AnimationTransitionLambda(1) on
    // exit.
    1 -> { val scope = p1 as AnimatedContentTransitionScope<*>; val variable0 = (slideIn(animationSpec = tween(300), initialOffset = AnalyticsDispatchLambda(1) as (IntSize) -> IntOffset) + fadeIn(animationSpec = tween(300))) with (slideOut(animationSpec = tween(300), targetOffset = AnimationTransitionLambda(1) as (IntSize) -> IntOffset) + fadeOut(animationSpec = tween(300))); if (scope.targetState == null) { scope.run { variable0 using null } }; variable0 }
    // Kind 2 emits venue; any kind other than 0, 1 and 2, negatives included, emits
    // popular_lesson.
    2 -> { val emit = p1 as (String) -> Unit; emit("venue"); Unit }
    else -> { val emit = p1 as (String) -> Unit; emit("popular_lesson"); Unit }
  }
}
