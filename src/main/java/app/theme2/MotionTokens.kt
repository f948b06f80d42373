package app.theme2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Motion design tokens: standard animation durations and the shared easing curve.
 */
object MotionTokens {
    /**
     * Ascending order is fast 100ms, normal 150ms, medium 200ms, slow 250ms, slowest 300ms.
     */
    val normalDuration = 150.milliseconds
    val fastDuration = 100.milliseconds
    val mediumDuration = 200.milliseconds
    val slowDuration = 250.milliseconds
    val slowestDuration = 300.milliseconds
    /** The duration most state changes animate over. */
    val defaultDuration = slowDuration
    val standard = slowDuration
    /**
     * createTween uses this curve unless another is passed. It converts durations with
     * inWholeMilliseconds, dropping sub-millisecond parts, so 150.9ms becomes 150.
     */
    val easing: Easing = FastOutSlowInEasing

    /**
     * Creates a tween animation spec.
     *
     * @param duration Default: [slowestDuration]
     * @param delay Default: no delay
     * @param easing Default: the shared [MotionTokens.easing]
     */
    fun <T> createTween(
        duration: Duration = slowestDuration,
        delay: Duration = Duration.ZERO,
        easing: Easing = this.easing
    ): TweenSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        delayMillis = delay.inWholeMilliseconds.toInt(),
        easing = easing
    )

    /** [createTween] with the standard easing, under the names the friend rows call it by. */
    fun <T> tweenSpec(duration: Duration): TweenSpec<T> = createTween(duration)
    fun <T> animationSpec(duration: Duration): TweenSpec<T> = createTween(duration)
}
