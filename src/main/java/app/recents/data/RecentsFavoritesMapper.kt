/*
 * Rebuilds a Recents value by passing its workouts and zenveLor, each with the favorites of the
 * matching type, through the holder's TrainingSelection; a null input stays null.
 */
package app.recents.data

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import recents.model.Recents

class RecentsFavoritesMapper(
    private val repository: ReactiveRecentsRepository,
    private val favorites: List<Any>
) : (Recents?) -> Recents? {

    override fun invoke(recent: Recents?): Recents? {
        // filterIsInstance drops favorites of any other type, so each selector may receive an
        // empty list.
        val newRecents = recent?.let {
            Recents(
                workouts = repository.holder.recentsSource.selectWorkouts(
                    recent.workouts,
                    favorites.filterIsInstance<Workout>()
                ),
                zenveLor = repository.holder.recentsSource.selectZenveLor(
                    recent.zenveLor,
                    favorites.filterIsInstance<BraviVel>()
                )
            )
        }
        return newRecents
    }
}
