/*
 * Chooses by kind: ignore a Boolean, emit venue to the given emitter, return fadeSizeTransform for
 * a transition scope, or return the argument cast to ScreenItem.
 */
package app.preview

import androidx.compose.animation.AnimatedContentTransitionScope

class VenueEmitCallback(
    private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { p1 as Boolean; Unit }
    1 -> { val emit = p1 as (String) -> Unit; emit("venue"); Unit }
    2 -> fadeSizeTransform(p1 as AnimatedContentTransitionScope<*>)
    else -> p1 as ScreenItem
  }
}
