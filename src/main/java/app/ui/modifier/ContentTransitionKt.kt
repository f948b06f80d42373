/*
 * Builds a content transform for AnimatedContent that fades the new content in while the old fades
 * out, as the container animates its size. By default, both the fade and the size change use
 * motion-token tweens.
 */
package app.ui.modifier

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntSize
import app.theme2.MotionTokens

fun AnimatedContentTransitionScope<*>.fadeSizeTransform(
    animationSpec: TweenSpec<Float> = MotionTokens.createTween(),
    sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> =
        { _, _ -> MotionTokens.createTween<IntSize>() },
): ContentTransform = fadeIn(animationSpec) togetherWith fadeOut(animationSpec) using
        /**
         * Clipping keeps whichever content is larger during the size change from drawing outside
         * the animating bounds.
         */
        SizeTransform(clip = true, sizeAnimationSpec = sizeAnimationSpec)
