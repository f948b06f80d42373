/*
 * An event for WorkoutEventHandler that opens the given workout with its completed statistics and
 * the view model's series.
 */
package app.workout.overview

import nl.syrirel.domain.training.model.Workout
import workout.CompletedWorkoutStatistics

private class WorkoutSelectedAction(
    private val workout: Workout,
    private val exercises: CompletedWorkoutStatistics?,
    private val viewModel: WorkoutOverviewViewModel,
) : (WorkoutEventHandler) -> Unit {
    override fun invoke(p1: WorkoutEventHandler) {
        // exercises must be set by then, since the !! throws a NullPointerException when it is
        // null.
        p1.navigateToWorkout(workout, exercises!!, viewModel.seriesParams.series)
    }
}
