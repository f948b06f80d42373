/*
 * Thin suspend wrappers around Compose's animate that run a Dp or Float animation, report each
 * frame's value and velocity to the callback, and return once it ends. The Default variants and
 * the start/end helpers use a default tween().
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal suspend fun animateDp(
  from: Float,
  to: Float,
  animationSpec: AnimationSpec<Dp>,
  block: ((value: Dp, velocity: Dp) -> Unit)
) {
  // The Float inputs become Dp, and Dp.VectorConverter lets the generic animate interpolate them.
  androidx.compose.animation.core.animate(
    Dp.VectorConverter,
    from.dp,
    to.dp,
    animationSpec = animationSpec,
    block = block
  )
}

internal suspend fun animateDpDefault(
  from: Float,
  to: Float,
  block: ((value: Dp, velocity: Dp) -> Unit)
) = animateDp(from, to, tween(), block = block)

internal suspend fun animateFloat(
  from: Float,
  to: Float,
  animationSpec: AnimationSpec<Float>,
  block: ((value: Float, velocity: Float) -> Unit)
) {
  androidx.compose.animation.core.animate(
    from,
    to,
    initialVelocity = 0f,
    animationSpec = animationSpec,
    block = block
  )
}

internal suspend fun animateFloatDefault(
  from: Float,
  to: Float,
  block: ((value: Float, velocity: Float) -> Unit)
) = animateFloat(from, to, tween(), block = block)

/**
 * Runs from 0 to 1 with a default tween; animateToStart runs the reverse, from 1 to 0.
 */
internal suspend fun animateToEnd(block: ((value: Float, velocity: Float) -> Unit)) =
  animateFloat(0f, 1f, tween(), block = block)

internal suspend fun animateToStart(block: ((value: Float, velocity: Float) -> Unit)) =
  animateFloat(1f, 0f, tween(), block = block)
