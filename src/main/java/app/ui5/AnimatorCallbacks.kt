/*
 * Forwards each of the four Animator.AnimatorListener events to its optional lambda, doing nothing
 * for any left null.
 */
package app.ui5

import android.animation.Animator

/** A shorthand util to create animator listeners. */
class AnimatorCallbacks(
    private val onStart: ((Animator) -> Unit)?,
    private val onEnd: ((Animator) -> Unit)?,
    private val onCancel: ((Animator) -> Unit)?,
    private val onRepeat: ((Animator) -> Unit)?
) : Animator.AnimatorListener {

    /**
     * Android calls onAnimationEnd after a cancel too, so onEnd also runs for cancelled animators.
     */
    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke(animation)
    }
}
