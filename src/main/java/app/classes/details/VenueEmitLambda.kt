/*
 * Selector 0 returns the fade-and-size transform for a Boolean-keyed scope, and 1 fires the
 * profile save event.
 */
package app.classes.details

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui.modifier.fadeSizeTransform
import usersettings.UserProfileEvents

/** Shared single-argument lambda whose behaviour is picked by [selector]. */
class VenueEmitLambda(val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return (p1 as AnimatedContentTransitionScope<Boolean>).fadeSizeTransform()
            // The two keys are always emitted in this order, crowd data first.
            1 -> { (p1 as UserProfileEvents).onSaveClicked(); return Unit }
            else -> { val em = p1 as (String) -> Unit; em("venue_crowd_data"); em("venue_detail"); return Unit }
        }
    }
}
