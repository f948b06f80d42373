/*
 * Selector 0 builds the fade-and-size transform for a Boolean-keyed content scope, and 1 fires the
 * exercise-clicked event. Any other selector converts a list to an immutable list and returns it.
 */
package app.classes.details

import androidx.compose.animation.AnimatedContentTransitionScope
import kotlinx.collections.immutable.toImmutableList as asPersistentList
import app.ui.modifier.fadeSizeTransform
import usersettings.UserProfileEvents

/** Shared single-argument lambda whose behaviour is picked by [selector]. */
class SwitchableContentLambda(val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return (p1 as AnimatedContentTransitionScope<Boolean>).fadeSizeTransform()
            // This case returns Unit rather than the event call's result.
            1 -> { (p1 as UserProfileEvents).onExerciseClicked(); return Unit }
            else -> return (p1 as List<Any?>).asPersistentList()
        }
    }
}
