/*
 * Holds recents as observable state, accepts saves, and takes a favorites mapper.
 */
package app.recents.data

import kotlinx.coroutines.flow.StateFlow
import recents.model.Recents

interface RecentsStore {

    fun recentsFlow(): StateFlow<Recents?>

    fun saveRecents(memory: Recents)

    fun registerFavoritesListener(favoritesMapper: RecentsFavoritesMapper)
}
