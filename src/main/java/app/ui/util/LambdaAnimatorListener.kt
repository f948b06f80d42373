/*
 * Adapts Animator.AnimatorListener to optional lambdas. Each callback passes the animator to the
 * matching function when it is set and does nothing when it is null, so callers supply only the
 * events they need.
 */
package app.ui.util

import android.animation.Animator

class LambdaAnimatorListener(
    val onStart: ((Animator) -> Unit)? = null,
    val onEnd: ((Animator) -> Unit)? = null,
    val onCancel: ((Animator) -> Unit)? = null,
    val onRepeat: ((Animator) -> Unit)? = null
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke(animation)
    }
}
