/*
 * Display data for a finished workout: its name, its statistics and whether its video was watched.
 */
package workout3

import workout.CompletedWorkoutStatistics

internal data class CompletedWorkoutUIModel(val name: String, val statistics: CompletedWorkoutStatistics, val videoWorkoutWasWatched: Boolean)
