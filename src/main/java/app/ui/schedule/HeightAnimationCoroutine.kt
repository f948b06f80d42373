/*
 * Animates a Float Animatable to a target with a tween, suspending until the animation ends or is
 * cancelled.
 */
package app.ui.schedule

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

suspend fun heightAnimationCoroutine(animatable: Animatable<Float,AnimationVector1D>, target: Float, spec: TweenSpec<Float>) {
    animatable.animateTo(target, spec)
}
