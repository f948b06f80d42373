/*
 * Adapts the shared fadeSizeTransform extension into a plain function object, so it can be passed
 * wherever a scope-to-ContentTransform lambda is expected.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import app.ui.modifier.fadeSizeTransform

class AnimatedContentTransition : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): ContentTransform {
        return receiver.fadeSizeTransform()
    }
}
