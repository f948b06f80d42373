/*
 * Receiver of one-off screen actions: opening a series or closing.
 */
package explore.series.presentation

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

interface SeriesEventSink {
    fun openSeries(element: ExploreSeriesUIModel)
    fun close()
}
