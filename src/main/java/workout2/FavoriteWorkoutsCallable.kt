/*
 * Rewrites the repository's shared workoutsState list so each workout's isFavorite flag matches
 * whether its id appears among the given favorite trainings.
 */
package workout2

import java.util.concurrent.Callable
import nl.syrirel.domain.training.model.Training

internal class FavoriteWorkoutsCallable(
    private val repository: ReactiveWorkoutRepository,
    private val favorites: List<Training>,
) : Callable<Unit> {
    override fun call() {
        repository.workoutsState.onNext(
            repository.workoutsState.value.orEmpty().map { workout ->
                val favorite = favorites.any { it.id == workout.id }
                // With favorites {a} and workouts a, b, a becomes favorite and b does not.
                workout.copy(isFavorite = favorite)
            },
        )
    }
}
