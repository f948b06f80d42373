/*
 * An event for WorkoutEventHandler that opens a workout serial built from the given workout,
 * together with the view model's exercise list and series.
 */
package app.workout.overview

import app.exercise.WorkoutExercises
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial

private class OpenWorkoutSerialAction(
    private val workout: Workout,
    private val viewModel: WorkoutOverviewViewModel,
) : (WorkoutEventHandler) -> Unit {
    override fun invoke(p1: WorkoutEventHandler) {
        // A null exercise means navigation gets no preselected exercise; exerciseList and series
        // are read when the event is handled, not when it is created.
        val firstExercise = null
        p1.navigateToWorkoutSerial(
            workoutExercises = WorkoutExercises(WorkoutSerial(workout), viewModel.exerciseList),
            preSelectedExercise = firstExercise,
            series = viewModel.seriesParams.series,
        )
    }
}
