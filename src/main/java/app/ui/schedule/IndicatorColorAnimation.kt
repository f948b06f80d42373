/*
 * Animates an indicator's color toward the color for a booking status. An indicator whose alpha is
 * zero first snaps to the target hue at zero alpha and then fades in. Otherwise it tweens straight
 * to the target.
 */
package app.ui.schedule

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import app.lesson.components.LessonDefaults
import app.schedule.model.BookingStatus
import kotlin.math.sign

suspend fun IndicatorColorAnimation(
  animatable: Animatable<Color, AnimationVector4D>,
  status: BookingStatus,
  bookedColor: Color,
  notBookedColor: Color
) {
  suspend fun fadeInOutAnimation() {
    animatable.apply {
      when (status) {
        BookingStatus.Booked -> bookedColor
        // Keeps the current hue and drops only alpha, so a Planned indicator fades out instead of
        // changing color.
        BookingStatus.Planned -> value.copy(alpha = 0F)
          BookingStatus.NotBooked -> notBookedColor
      }.let {
        animateTo(it, LessonDefaults.colorTweenSpec())
      }
    }
  }

  // A fully transparent indicator first jumps to the target hue, then fades in
  if (animatable.value.alpha.sign <= 0F) {
    animatable.apply {
      when (status) {
        // A transparent indicator stays as it is for Planned: the return leaves apply before the
        // snap and tween run.
        BookingStatus.Planned -> return@apply
        BookingStatus.NotBooked,
        BookingStatus.Booked,
        -> when (status) {
          BookingStatus.Booked -> bookedColor
          BookingStatus.Planned -> Color.Transparent
          BookingStatus.NotBooked -> notBookedColor
        }
      }.let {
        snapTo(it.copy(alpha = 0F))
        animateTo(it, LessonDefaults.colorTweenSpec())
      }
    }
  } else {
    fadeInOutAnimation()
  }
}
