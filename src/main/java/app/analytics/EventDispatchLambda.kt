/*
 * Picks one of three callbacks by kind: 0 logs a string message, 1 accepts an Int and returns
 * Unit, and any other kind reports a close through ExploreMeActions.
 */
package app.analytics

import app.explore.me.ExploreMeActions
import app.logging.Logger
import logmodel.LogCategory

class EventDispatchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = o as String
                Logger.log(message, LogCategory.Firebase, LogCategory.Analytics, LogCategory.DeveloperMistake)
                Unit
            }
            1 -> {
                o as Int
                Unit
            }
            else -> {
                val actions = o as ExploreMeActions
                // Like the other branches, this one returns Unit and not the result of the call.
                actions.onClosed()
                Unit
            }
        }
    }
}
