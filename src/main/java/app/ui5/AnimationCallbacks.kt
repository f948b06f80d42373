/*
 * Adapts three optional lambdas to Animation.AnimationListener, passing each event's animation to
 * the matching lambda; a null lambda makes that event a no-op.
 */
package app.ui5

import android.view.animation.Animation

class AnimationCallbacks(
    private val onStart: ((Animation) -> Unit)?,
    private val onEnd: ((Animation) -> Unit)?,
    private val onRepeat: ((Animation) -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        onStart?.invoke(animation)
    }
}
