package app.recents.data

import V7.Z_2
import app.api.DashboardApi
import entries.EntryRepository
import kotlinx.coroutines.flow.onStart

class ReactiveRecentsRepository(
    private val localSource: DashboardApi,
    val holder: RecentsHolder,
    private val store: RecentsStore
) : EntryRepository {

    private suspend fun fetchRecents() {
        val newData = localSource.loadDashboard()
        store.saveRecents(newData)
    }

    override fun submitEntries(list: List<Any>) {
        // the store re-selects its recents against the given favorites
        store.registerFavoritesListener(RecentsFavoritesMapper(this, list))
    }

    override fun observeEntries(): Z_2<*> {
        // onStart loads the dashboard and saves it before the store's flow is collected, so each
        // new collector triggers a fresh load.
        return Z_2(store.recentsFlow().onStart { this@ReactiveRecentsRepository.fetchRecents() })
    }
}
