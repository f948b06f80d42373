/*
 * Mutable property reference bound to a HistoryController's state: get and set cast the receiver
 * to HistoryController and set casts the value to UiState, so any other type fails the cast.
 */
package history2

import app.livedata.UiState
import kotlin.jvm.internal.MutablePropertyReference0
import nl.syrirel.app.performance.history.HistoryController

class HistoryStateProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    MutablePropertyReference0(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as HistoryController).state
    }

    override fun set(value: Any?) {
        (receiver as HistoryController).state = value as UiState
    }
}
