package app.classes.details

import usersettings.UserProfileEvents

/** Shared single-argument lambda whose behaviour is picked by [selector]. */
class MixedUnaryEventLambda2(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // Here 3 gives -3, while Int.MIN_VALUE stays itself through overflow.
            0 -> return -(p1 as Int)
            1 -> return (p1 as Boolean).let { }
            else -> { (p1 as UserProfileEvents).onDismissed(); return Unit }
        }
    }
}
