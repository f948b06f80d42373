/*
 * Bundles several unrelated one-argument callbacks in one class, choosing the behaviour by the
 * kind given at construction and casting the argument to the type that kind expects. Kind 0 is a
 * string predicate, kinds 1 and 2 do nothing, kind 3 builds a content transition, and every other
 * kind feeds fixed keys to a callback.
 */
package app.client

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import app.callbacks.Function1
import app.friends.FriendUIModel
import app.theme2.MotionTokens
import lesson2.PreviousLesson

@OptIn(ExperimentalAnimationApi::class)
class CommonLambdas(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val name = p1 as String
                // The match is exact and case-sensitive, so "authorization" gives false.
                return name == "Authorization"
            }
            1 -> {
                val lesson = p1 as PreviousLesson
                // Kinds 1 and 2 only check the argument's type and then return Unit.
                return Unit
            }
            2 -> {
                val it = p1 as FriendUIModel
                return Unit
            }
            3 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Both halves use the same duration, so the fade-in and the fade-out finish
                // together.
                val duration = MotionTokens.slowestDuration
                return fadeIn(
                    animationSpec = MotionTokens.createTween(duration = duration), initialAlpha = 0.0f
                ) with fadeOut(
                    animationSpec = MotionTokens.createTween(duration = duration), targetAlpha = 0.0f
                )
            }
            else -> {
                // Any kind other than 0 to 3 lands here and emits the three keys in this fixed
                // order.
                val emit = p1 as Function1<Any?, Any?>
                emit.invoke("child_age")
                emit.invoke("lesson")
                emit.invoke("utilisation_prediction")
                return Unit
            }
        }
    }
}
