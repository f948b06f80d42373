/*
 * Opens a list item's workout with its series on the given navigation target; item.training must
 * be a Workout, or the cast throws ClassCastException.
 */
package explore.series.details

import app.explore3.ExploreListItem
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class WorkoutClickAction(
    private val item: ExploreListItem.Item,
    private val series: ExploreSeriesUIModel
) : (SeriesNavigation) -> Unit {
    override fun invoke(navigation: SeriesNavigation) {
        navigation.openWorkout(item.training as Workout, series)
    }
}
