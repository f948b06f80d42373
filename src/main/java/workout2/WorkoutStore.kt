package workout2

import nl.syrirel.domain.training.model.Workout
import state.WorkoutStoreState

interface WorkoutStore {
    fun workoutState(id: String): l7.a_2<Workout?>
    fun workoutsFlow(): WorkoutStoreState
    /**
     * ReactiveWorkoutRepository passes in lists already marked against stored favorites.
     */
    fun setWorkouts(workouts: List<Workout>)
    fun setFlow(flow: WorkoutStoreState)
}
