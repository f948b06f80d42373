/*
 * Serves as a callback whose kind selects the work: kind 0 copies the KtorCreator's API config and
 * storage into an ElectrolyteConfig, and any other kind reports the FriendUIModel as declined to
 * the event sink.
 */
package app.client

import app.callbacks.Function1
import app.friends.FriendUIModel
import evribex.FriendEventSink

class ClientConfigurator(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // If the argument or target does not have the type that the kind expects, the cast
                // throws ClassCastException.
                val installConfig = p1 as ElectrolyteConfig
                val target = target as KtorCreator
                installConfig.apiConfig = target.config
                installConfig.deviceDataSource = target.storage
            }
            else -> {
                val event = p1 as FriendEventSink
                val target = target as FriendUIModel
                event.onFriendDeclined(target)
            }
        }
    }
}
