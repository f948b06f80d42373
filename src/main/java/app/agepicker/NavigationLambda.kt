/*
 * Runs one of three callbacks picked by kind: a fade-and-size content transform, a navigation
 * options setup that sets animations and pops the back stack to a fixed destination, or a
 * dismissal notice to a Listener. The Unit branches return Unit explicitly to fit the Any result
 * type.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavOptionsBuilder
import app.awards.Listener
import app.ui.modifier.fadeSizeTransform
import navoptions.AnimOptions
import navoptions.PopUpToOptions

// kind selects which of the merged lambda bodies runs
class NavigationLambda(private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(argument: Any?): Any {
        return when (kind) {
            0 -> fadeSizeTransform(argument as AnimatedContentTransitionScope<*>)
            1 -> {
                val navOptionsBuilder = argument as NavOptionsBuilder
                navOptionsBuilder.anim(AnimOptions(0))
                // The pop-up target is a fixed resource id, with default pop-up options.
                navOptionsBuilder.popUpTo(2131362301, PopUpToOptions())
                Unit
            }
            else -> {
                (argument as Listener).onDismiss()
                Unit
            }
        }
    }
}
