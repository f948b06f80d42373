/*
 * Chooses by kind: kind 0 ignores a Boolean, and any other kind returns fadeSizeTransform for a
 * transition scope.
 */
package app.preview

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui.modifier.fadeSizeTransform

class ContentTransitionCallback(
    private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { p1 as Boolean; Unit }
    else -> (p1 as AnimatedContentTransitionScope<*>).fadeSizeTransform()
  }
}
