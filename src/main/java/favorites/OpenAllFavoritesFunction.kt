/*
 * Singleton callback that asks the given ExploreMeActions to open all favorite trainings.
 */
package favorites

import app.explore.me.ExploreMeActions

object OpenAllFavoritesFunction : Function1<ExploreMeActions, Unit> {
    override fun invoke(event: ExploreMeActions) {
        event.openAllFavoriteTrainings()
    }
}
