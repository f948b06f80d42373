/*
 * Builds a fragment's shared-element transitions: configureTransitionSet adds image, bounds and
 * transform changes with one duration and interpolator, and configureSharedElementTransitions uses
 * it for enter and return, adding a top-radius transition only on enter and excluding the
 * background view and shimmer layouts from both.
 */
package app.ui5

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import app.outline.TopRadiusTransition
import com.facebook.shimmer.ShimmerFrameLayout
import nl.syrirel.R

fun TransitionSet.configureTransitionSet(duration: Long) {
    addTransition(ChangeImageTransform())
    addTransition(ChangeBounds())
    addTransition(ChangeTransform())
    // A TransitionSet's duration also applies to children added later, so the radius transition
    // added afterwards runs for enterDuration too.
    setDuration(duration)
    setInterpolator(FastOutSlowInInterpolator())
}

/**
 * Configures the shared element transitions for the fragment.
 * @receiver The fragment to configure.
 */
fun Fragment.configureSharedElementTransitions(@DimenRes cornerRadius: Int, enterDuration: Long, returnDuration: Long) {
    // Without an attached context nothing is set, since the radius dimensions can't be resolved,
    // and the fragment keeps its previous transitions.
    context?.run {
        val sharedElementEnter = TransitionSet()
        sharedElementEnter.configureTransitionSet(enterDuration)
        sharedElementEnter
            .addTransition(
                TopRadiusTransition(resources.getDimensionPixelSize(cornerRadius), resources.getDimensionPixelSize(nl.syrirel.app.common.R.dimen.sonar)))
            .excludeTarget(R.id.background_view, true)
            .excludeTarget(ShimmerFrameLayout::class.java, true)
        sharedElementEnterTransition = sharedElementEnter
        val sharedElementReturn = TransitionSet()
        sharedElementReturn.configureTransitionSet(returnDuration)
        sharedElementReturn
            .excludeTarget(R.id.background_view, true)
            .excludeTarget(ShimmerFrameLayout::class.java, true)

        sharedElementReturnTransition = sharedElementReturn
    }
}
