package app.theme2

import androidx.compose.animation.core.FiniteAnimationSpec

/** The app's standard transition: MotionTokens' tween with its default duration and easing. */
fun <T> defaultAnimationSpec(): FiniteAnimationSpec<T> = MotionTokens.createTween()
