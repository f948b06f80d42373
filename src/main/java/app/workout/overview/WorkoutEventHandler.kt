/*
 * Receives the overview's navigation events: closing, opening a workout serial, or opening a
 * workout with its progress statistics.
 */
package app.workout.overview

import app.exercise.Exercise
import app.exercise.WorkoutExercises
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import workout.CompletedWorkoutStatistics

interface WorkoutEventHandler {
    fun close()

    /**
     * Both actions in this package pass null for preSelectedExercise.
     */
    fun navigateToWorkoutSerial(
        workoutExercises: WorkoutExercises,
        preSelectedExercise: Exercise?,
        series: ExploreSeriesUIModel?,
    )

    fun navigateToWorkout(
        exercises: Workout,
        workoutProgress: CompletedWorkoutStatistics,
        series: ExploreSeriesUIModel?,
    )
}
