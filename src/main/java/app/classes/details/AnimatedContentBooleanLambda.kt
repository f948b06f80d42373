/*
 * Selector 0 maps an animated-content scope keyed on a Boolean to its fade-and-size transform. Any
 * other selector only casts the argument to Boolean and returns Unit.
 */
package app.classes.details

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui.modifier.fadeSizeTransform

/** Shared single-argument lambda whose behaviour is picked by [selector]. */
class AnimatedContentBooleanLambda(val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // A non-Boolean scope argument still passes this cast unchecked.
            0 -> return (p1 as AnimatedContentTransitionScope<Boolean>).fadeSizeTransform()
            else -> { (p1 as Boolean).let { }; return Unit }
        }
    }
}
