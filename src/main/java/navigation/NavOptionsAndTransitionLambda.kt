/*
 * Lambda with a type code. Type 0 configures a NavOptionsBuilder with NavAnimationLambda and an
 * inclusive pop up to userProfileFragment, then returns Unit. Any other type ignores its argument
 * and returns a fade-in paired with a fade-out, each tweened over MotionTokens.normalDuration.
 */
package navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.navigation.NavOptionsBuilder
import app.theme2.MotionTokens
import nl.syrirel.R

class NavOptionsAndTransitionLambda(val type:Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        with(argument) {
            return when(type) {
                0 -> {
                    (this as NavOptionsBuilder).apply {
                        anim(NavAnimationLambda())
                        popUpTo(R.id.userProfileFragment, PopUpToInclusiveLambda())
                    }
                    Unit
                }
                else -> {
                    val fadeInDuration = MotionTokens.normalDuration

                    fadeIn(
                        MotionTokens.createTween(fadeInDuration)
                    ) togetherWith fadeOut(MotionTokens.createTween(fadeInDuration))
                }
            }
        }
    }
}
