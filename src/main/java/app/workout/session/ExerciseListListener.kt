/*
 * Callback that receives the per-group progress list of a workout.
 */
package app.workout.session

import app.swap.WorkoutProgressUIModel

interface ExerciseListListener {

    fun onExerciseProgressChanged(progress: List<WorkoutProgressUIModel>)

}
