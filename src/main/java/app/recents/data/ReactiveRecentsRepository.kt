/*
 * Serves recents from the store as a flow and refreshes the store from the dashboard when
 * collection begins; submitted favorites reach the store as a mapper bound to this repository.
 */
package app.recents.data

import app.api.DashboardApi
import entries.EntryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import recents.model.Recents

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

    override fun observeEntries(): Flow<Recents> {
        // Each new collector triggers a fetch first, and null store values are dropped, so
        // collectors see only saved recents.
        return store.recentsFlow().onStart { this@ReactiveRecentsRepository.fetchRecents() }.filterNotNull()
    }
}
