/*
 * Implements RecentsStore by forwarding each of its three calls to one Provider. Reads return its
 * state, favorites mappers go to modify, and saved recents go to set.
 */
package app.flow3

import app.flow.FlowHolder
import app.recents.data.RecentsFavoritesMapper
import app.recents.data.RecentsStore
import app.state.Provider
import kotlinx.coroutines.flow.StateFlow
import recents.model.Recents

class StateFlowAdapter(
    holder: FlowHolder

): RecentsStore {
    /**
     * Obtained from the holder once per adapter, so all three calls share this provider.
     */
    val inner: Provider<Recents> = holder.toFlow()

    override fun recentsFlow(): StateFlow<Recents?> {
        return inner.state
    }

    override fun registerFavoritesListener(adapter: RecentsFavoritesMapper) {
        inner.modify(adapter)
    }

    override fun saveRecents(value: Recents) {
        inner.set(value)
    }

}
