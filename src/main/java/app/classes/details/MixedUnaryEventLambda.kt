/*
 * Selector 0 negates an Int, 1 consumes a Boolean, 2 triggers the profile save, and any other
 * selector closes a closable events receiver.
 */
package app.classes.details

import app.events.ClosableEvents
import usersettings.UserProfileEvents

/** Shared single-argument lambda whose behaviour is picked by [selector]. */
class MixedUnaryEventLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // For example, 5 becomes -5, while Int.MIN_VALUE wraps to itself.
            0 -> return -(p1 as Int)
            1 -> return (p1 as Boolean).let { }
            2 -> { (p1 as UserProfileEvents).onSaveClicked(); return Unit }
            else -> { (p1 as ClosableEvents).close(); return Unit }
        }
    }
}
