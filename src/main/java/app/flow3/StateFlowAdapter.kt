package app.flow3

import app.flow.FlowHolder
import app.flow4.ServiceController
import app.recents.data.RecentsFavoritesMapper
import app.recents.data.RecentsStore
import store.Provider
import recents.model.Recents

class StateFlowAdapter(
    holder: FlowHolder

): RecentsStore {
    /**
     * Built once from the holder; every method below works on this provider.
     */
    val inner: Provider<Recents> = holder.toFlow()

    /**
     * The emitted value may be null.
     */
    override fun recentsFlow(): ServiceController<Recents?> {
        return inner.all
    }

    override fun registerFavoritesListener(adapter: RecentsFavoritesMapper) {
        inner.addListener(adapter)
    }

    override fun saveRecents(value: Recents) {
        inner.update(value)
    }

}
