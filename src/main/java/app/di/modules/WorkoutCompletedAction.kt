/*
 * Event action that shows the completion screen on a WorkoutCompletedEvents listener, passing the
 * workout, its statistics and the series, which is read from the view model when invoked.
 */
package app.di.modules

import nl.syrirel.domain.training.model.Workout
import workout.CompletedWorkoutStatistics

class WorkoutCompletedAction(
    val workout: Workout,
    val statistics: CompletedWorkoutStatistics,
    val viewModel: VideoPlayerViewModel
) : Function1<WorkoutCompletedEvents, kotlin.Unit> {
    override fun invoke(view: WorkoutCompletedEvents) {
        view.showCompletedWorkout(
            workout,
            statistics,
            viewModel.statisticsProvider.series
        )
    }
}
