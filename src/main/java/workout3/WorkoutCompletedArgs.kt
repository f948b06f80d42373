/*
 * Arguments for the completed-workout step; workout and statistics may be null, so consumers must
 * handle missing values.
 */
package workout3

import nl.syrirel.domain.training.model.Workout
import workout.CompletedWorkoutStatistics

internal data class WorkoutCompletedArgs(val workout: Workout?, val workoutStatistics: CompletedWorkoutStatistics?, val videoWorkoutWasWatched: Boolean)
