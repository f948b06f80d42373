package app.lesson.components

import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.dp
import app.theme2.MotionTokens

/**
 * The tween is generic, so any animated value type gets the same duration.
 */
object LessonDefaults {
  val iconSize = 40.dp

  val strokeWidth = 1.5.dp

  /**
   * Generates a default [TweenSpec] for animations with a duration of `mediumDuration`.
   */
  fun <T> defaultTweenSpec(): TweenSpec<T> = MotionTokens.createTween(
    duration = MotionTokens.mediumDuration,
  )
}
