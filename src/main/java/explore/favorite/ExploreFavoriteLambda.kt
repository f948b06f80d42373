/*
 * Callable with two cases chosen by kind: 0 sends a BraviVelUIModel's video to the receiver's
 * click handler, and any other kind stores on the view model, then returns, a copy of the
 * exercises without skipped ones.
 */
package explore.favorite

import app.exercise.ExerciseStatus
import app.exercise.WorkoutExercises
import app.workout.overview.WorkoutOverviewViewModel
import app.zenvelor.BraviVelItem as ExploreFavoriteUIModel

class ExploreFavoriteLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val model = target as ExploreFavoriteUIModel
            val receiver = p1 as ExploreFavoriteEvents
            // Throws ClassCastException if the model is not a BraviVelUIModel.
            receiver.onBraviVelClick((model as ExploreFavoriteUIModel.BraviVelUIModel).video)
        }
        else -> {
            val viewModel = target as WorkoutOverviewViewModel
            val receiver = p1 as WorkoutExercises
            // For example, a group of three exercises with one SKIPPED becomes a group of two;
            // groups left empty stay in the list.
            val filteredGroups = receiver.exerciseGroups.map { group ->
                group.withExercises(
                    group.exercises.filter { it.status != ExerciseStatus.SKIPPED },
                )
            }
            viewModel.selectedSerial = receiver.copy(exerciseGroups = filteredGroups)
            viewModel.selectedSerial
        }
    }
}
