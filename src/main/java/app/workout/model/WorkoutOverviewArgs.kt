/*
 * Input for the workout overview screen, holding an optional workout and an optional series.
 */
package app.workout.model

import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

data class WorkoutOverviewArgs(
    val workout: Workout?,
    val series: ExploreSeriesUIModel?,
)
