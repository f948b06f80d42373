package workout.exercise

import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsWorkoutController

/**
 * Tells the series details' divider decoration where no divider goes: where the workout list's
 * controller has a phase header meet a workout.
 */
class ExerciseStateHandler(private val controller: ExploreSeriesDetailsWorkoutController) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean = controller.isDividerExcludedFromItem(position)
}
