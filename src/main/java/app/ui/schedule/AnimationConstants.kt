/*
 * Groups item spacing, large padding, the easing curve and a 250 ms duration as companion values,
 * read without an instance.
 */
package app.ui.schedule

import androidx.compose.animation.core.EaseOutCirc
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

sealed class AnimationConstants {
  companion object {
      val itemSpacing = 4.dp
      val largePadding = 24.dp
      val easing = EaseOutCirc
      val animationDuration: Duration = 250.milliseconds
  }
}
