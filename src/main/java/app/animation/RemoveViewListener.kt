package app.animation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * An animation listener that removes the specified view from its parent when the animation ends or is cancelled.
 */
class RemoveViewListener(imageView: ImageView) : Animator.AnimatorListener {

    @JvmField
    val view: View = imageView

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) { }

    override fun onAnimationRepeat(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        removeFromParent()
    }

    override fun onAnimationCancel(animation: Animator) {
        removeFromParent()
    }

    override fun onAnimationStart(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) {
        removeFromParent()
    }

    /**
     * Cancel is followed by end, and both end overloads are overridden, so this can run more than
     * once; once the view has no parent, the call does nothing.
     */
    fun removeFromParent() {
        (view.parent as? ViewGroup)?.removeView(view)
    }

}
