/*
 * Binds one series item to the controller's click callback, so it can be passed on as a
 * no-argument action.
 */
package app.explore.series2

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class SeriesItemClick(
    val controller: ExploreSeriesController2,
    val item: ExploreSeriesUIModel,
) : () -> Unit {
    override fun invoke() {
        controller.onItemClick(item)
    }
}
