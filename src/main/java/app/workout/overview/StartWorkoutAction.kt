/*
 * An event for WorkoutEventHandler that the view model sends once the backend call in
 * onStartWorkoutClicked succeeds, opening the workout serial with the view model's exercise list
 * and series.
 */
package app.workout.overview

import app.exercise.WorkoutExercises
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial

internal class StartWorkoutAction(
    private val workout: Workout,
    private val viewModel: WorkoutOverviewViewModel,
) : (WorkoutEventHandler) -> Unit {
    override fun invoke(p1: WorkoutEventHandler) {
        // No exercise is preselected; exerciseList and series are read when the handler runs the
        // event.
        val firstExercise = null
        p1.navigateToWorkoutSerial(
            workoutExercises = WorkoutExercises(WorkoutSerial(workout), viewModel.exerciseList),
            preSelectedExercise = firstExercise,
            series = viewModel.seriesParams.series,
        )
    }
}
