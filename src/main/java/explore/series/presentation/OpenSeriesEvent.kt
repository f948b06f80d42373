/*
 * Event that, when invoked with a SeriesEventSink, asks it to open the carried series.
 */
package explore.series.presentation

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class OpenSeriesEvent(
    val series: ExploreSeriesUIModel,
) : (SeriesEventSink) -> Unit {
    override fun invoke(receiver: SeriesEventSink) {
        receiver.openSeries(series)
    }
}
