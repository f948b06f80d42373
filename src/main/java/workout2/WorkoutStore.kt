/*
 * Declares storage for workout data: per-id WorkoutExercises subjects, a nullable current value,
 * and setters.
 */
package workout2

import app.exercise.WorkoutExercises
import io.reactivex.subjects.BehaviorSubject
import nl.syrirel.domain.training.model.Workout

interface WorkoutStore {
    fun workoutState(id: String): BehaviorSubject<WorkoutExercises>
    fun workoutsFlow(): WorkoutExercises?
    fun setWorkouts(workouts: List<Workout>)
    fun setFlow(flow: WorkoutExercises)
}
