/*
 * Plays a one-shot overlay effect over a view. An image view sized like the target is added to the
 * activity's content frame at the target's position. It fades out while drifting sideways by a
 * random amount and accelerating up to the root's top edge over 1.5 seconds. RemoveViewListener
 * then detaches it when the set ends or is cancelled.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random
import timber.log.Timber

object OverlayAnimator {
    @JvmStatic
    fun animateOverlay(targetView: View) {
        // If the content frame cannot be found, only a log line is written and nothing is added or
        // animated.
        val root = targetView.rootView.findViewById<FrameLayout>(android.R.id.content)
            ?: return Timber.i("No root view found to which the animating view can be added.")
        val animatingView = ImageView(targetView.context).apply {
            setImageResource(2131231233)
            // The largest z keeps the overlay drawn above every sibling in the content frame.
            z = Float.MAX_VALUE
            layoutParams = FrameLayout.LayoutParams(targetView.width, targetView.height)
        }
        root.addView(animatingView)

        // Get the view's start point in coordinates relative to the root
        val initialRectFromTop = Rect()
        targetView.getDrawingRect(initialRectFromTop) // is from targetView's top as (0, 0)
        // This converts the rect from target-local to root coordinates; a target drawn at (40,
        // 300) inside the root gives initialLeft 40 and initialTop 300.
        root.offsetDescendantRectToMyCoords(targetView, initialRectFromTop)
        val initialLeft = initialRectFromTop.left.toFloat()
        val initialTop = initialRectFromTop.top.toFloat()

        val alphaAnim = ObjectAnimator.ofFloat(animatingView, View.ALPHA, 0F)
        val translateXAnim = ObjectAnimator.ofFloat(
            animatingView,
            View.X,
            initialLeft,
            initialLeft + Random.nextInt(-targetView.width, targetView.width)
        )
        val translateYAnim = ObjectAnimator.ofFloat(animatingView, View.Y, initialTop, 0F).apply {
            interpolator = AccelerateInterpolator()
        }
        AnimatorSet().apply {
            playTogether(alphaAnim, translateXAnim, translateYAnim)
            duration = 1_500
            // Removal on end or cancel keeps finished overlays from piling up in the root.
            addListener(RemoveViewListener(animatingView))
            start()
        }
    }
}
