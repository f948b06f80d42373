/*
 * Function object that closes the given ExploreFavoriteEvents receiver when invoked.
 */
package explore.favorite

internal object CloseFavoritesAdapter: (ExploreFavoriteEvents) -> Unit {
    override fun invoke(p1: ExploreFavoriteEvents) {
        return p1.close()
    }
}
