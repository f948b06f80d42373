/*
 * Provides a fade transition for Compose AnimatedContent and an adapter that turns a Kotlin
 * function into an RxJava Consumer.
 */
package startup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.theme2.MotionTokens

fun <S> AnimatedContentTransitionScope<S>.fadeContentTransform(): ContentTransform {
    // Both fades share one duration, so the old content fades out while the new content fades in.
    val definition = MotionTokens.slowestDuration
    return fadeIn(animationSpec = MotionTokens.createTween(definition)) togetherWith
        fadeOut(animationSpec = MotionTokens.createTween(definition)) using
        // Size changes snap to the new size at once instead of animating.
        SizeTransform { _, _ -> snap() }
}

/**
 * Hands an error handler function to RxJava, which takes a Consumer.
 */
class ConsumerAdapter<T : Any>(private val block: (T) -> Unit) : io.reactivex.functions.Consumer<T> {
    /**
     * Forwards the value unchanged. Any exception from block propagates to the RxJava caller.
     */
    override fun accept(value: T) = block(value)
}
