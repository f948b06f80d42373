/*
 * Listener extending AwardsView with one callback that shows a completed workout with its
 * statistics and, when not null, its series.
 */
package app.di.modules

import app.awards.AwardsView
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import workout.CompletedWorkoutStatistics

interface WorkoutCompletedEvents : AwardsView {
    fun showCompletedWorkout(
        workout: Workout,
        statistics: CompletedWorkoutStatistics,
        series: ExploreSeriesUIModel?
    )
}
