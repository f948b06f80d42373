package app.preview

import androidx.compose.animation.AnimatedContentTransitionScope

class ContentTransitionCallback(
    private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Kind 0 only checks that the argument is a Boolean. Every other kind returns the fade-size
    // transform.
    0 -> { p1 as Boolean; Unit }
    else -> fadeSizeTransform(p1 as AnimatedContentTransitionScope<*>)
  }
}
