package app.theme2

import androidx.compose.animation.core.FiniteAnimationSpec

/** The tween of a crossfade: MotionTokens' normal duration and easing. */
fun <T> fadeTween(): FiniteAnimationSpec<T> = MotionTokens.createTween(MotionTokens.normalDuration)
