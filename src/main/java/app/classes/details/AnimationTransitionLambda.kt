/*
 * A single function object whose constructor kind selects one of three results, so one class can
 * serve as several animation callbacks.
 */
package app.classes.details

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.di3.SizeTransformLambda

internal class AnimationTransitionLambda(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Builds a content transform with no enter or exit animation. Content is clipped while
            // the size animates.
            0   -> with(o as AnimatedContentTransitionScope<*>) {
                (EnterTransition.None togetherWith ExitTransition.None) using
                    SizeTransform(clip = true, sizeAnimationSpec = SizeTransformLambda(6))
            }
            // Offset by the full height, for example a 200px-tall item gives (0, 200).
            1   -> IntOffset(0, (o as IntSize).height)
            else -> true
        }
    }

}
