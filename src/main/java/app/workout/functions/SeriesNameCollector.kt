package app.workout.functions

import app.series.Series
import app.series.SeriesDetails
import kotlinx.coroutines.flow.FlowCollector

class SeriesNameCollector(
    private val collector: FlowCollector<Series?>,
    private val seriesName: String
) : FlowCollector<SeriesDetails?> {
    override suspend fun emit(value: SeriesDetails?) {
        val items = value?.items
        // Details that are null, or that have no item with a matching id, emit null instead of
        // skipping the value.
        val series = items?.firstOrNull {
            it.id == seriesName
        }
        collector.emit(series)
    }
}
