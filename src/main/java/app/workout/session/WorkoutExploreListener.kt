/*
 * Receives a workout with its optional completion statistics and series item when a workout ends.
 */
package app.workout.session

import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import workout.CompletedWorkoutStatistics

interface WorkoutExploreListener {

    fun onSeriesSelected(workout: Workout, workoutStatistics: CompletedWorkoutStatistics?, item: ExploreSeriesUIModel?)

}
