/*
 * Animates an ImageView's top corner radius during a transition by installing a new
 * RoundedOutlineProvider on every frame. Capture records the start or end radius only for visible
 * ImageViews. createAnimator then turns on clipping, sets the shared pendingRadius, and drives
 * TOP_RADIUS between the two values.
 */
package app.outline

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Px
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Transition that animates the top corner radius of an [ImageView].
 */
class TopRadiusTransition(
    @Px val startRadius: Int,
    @Px val endRadius: Int
) : Transition() {

    override fun captureEndValues(transitionValues: TransitionValues) {
        val target = transitionValues.view
        // Other views, and hidden ones, get no value, so createAnimator reads 0 for them.
        if (target is ImageView && target.visibility == View.VISIBLE) {
            transitionValues.values[KEY] = endRadius
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        val target = transitionValues.view
        if (target is ImageView && target.visibility == View.VISIBLE) {
            transitionValues.values[KEY] = startRadius
        }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator {
        val end = endValues?.view
        end?.clipToOutline = true

        // A missing side counts as 0. For example, a hidden start view with endRadius 16 animates
        // from 0 to 16.
        val startInt = startValues?.values?.get(KEY) as? Int ?: 0
        val endInt = endValues?.values?.get(KEY) as? Int ?: 0

        // pendingRadius is global, and the latest animator sets it for every
        // RoundedOutlineProvider. With start 24 and end 0 it stays 24, so the outline reaches 24
        // pixels below the view and its rounded bottom corners stay hidden while the top radius
        // shrinks.
        TopRadiusProperty.pendingRadius = if (startInt > 0) startInt else endInt

        return ObjectAnimator.ofInt(
            end,
            TopRadiusProperty.TOP_RADIUS,
            startInt,
            endInt
        )
    }

    override fun getTransitionProperties(): Array<String> {
        return PROPERTIES
    }

    class TopRadiusProperty(type: Class<Int>, name: String) : Property<View, Int>(type, name) {

        /**
         * Always reports 0, because createAnimator supplies explicit start and end values.
         */
        override fun get(view: View): Int {
            return 0
        }

        /**
         * Each animated value replaces the whole outline provider rather than changing the
         * existing one.
         */
        override fun set(view: View?, value: Int) {
            view?.outlineProvider = RoundedOutlineProvider(value)
        }

        companion object {
            val TOP_RADIUS: Property<View, Int> = TopRadiusProperty(Int::class.javaPrimitiveType!!, "topRadius")

            // Extra height added below the view by RoundedOutlineProvider.
            @Px
            var pendingRadius: Int = 0
        }

    }

    companion object {
        private const val KEY = "ChangeOutlineTopRadiusTransition:topRadius"

        val PROPERTIES = arrayOf(KEY)

    }
}
