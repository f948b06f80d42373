package app.recents.data

import V7.n0_2
import recents.model.Recents

interface RecentsStore {

    fun recentsFlow(): n0_2<Recents?>

    fun saveRecents(memory: Recents)

    /**
     * Each submitEntries call registers a new mapper bound to that call's favorites list.
     */
    fun registerFavoritesListener(favoritesMapper: RecentsFavoritesMapper)
}
