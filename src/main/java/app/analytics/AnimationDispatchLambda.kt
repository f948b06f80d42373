/*
 * Bundles five callbacks into one function object, picked by kind, casting the argument to the
 * type each branch needs. Kind 0 logs a message, 2 dismisses a FeedbackView, 3 reports a
 * selection, and any other kind calls a given function with a fixed event name.
 */
package app.analytics

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import app.explore.me.ExploreMeActions
import feedback2.FeedbackView
import app.logging.Logger
import logmodel.LogCategory
import app.theme2.MotionTokens

class AnimationDispatchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = o as String
                Logger.log(message, LogCategory.Firebase, LogCategory.Analytics, LogCategory.DeveloperMistake)
                Unit
            }
            // This branch ignores its argument and returns a transition instead of Unit.
            1 -> {
                val duration = MotionTokens.DEFAULT_DURATION
                // Both halves use a spec built from the same default duration, so the fade in and
                // the fade out last equally long.
                fadeIn(MotionTokens.animationSpec(duration)) with fadeOut(MotionTokens.animationSpec(duration))
            }
            2 -> {
                val view = o as FeedbackView
                view.onDismiss()
                Unit
            }
            3 -> {
                val actions = o as ExploreMeActions
                actions.onSelected()
                Unit
            }
            else -> {
                // The cast is unchecked, so a function with a different parameter type fails only
                // when emit is called.
                @Suppress("UNCHECKED_CAST")
                val emit = o as (String) -> Any?
                emit("utilisation_prediction")
                Unit
            }
        }
    }
}
