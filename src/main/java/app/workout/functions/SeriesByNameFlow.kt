/*
 * Turns a stream of SeriesDetails into a stream of one Series by wrapping each downstream
 * collector in a SeriesNameCollector for the given name.
 */
package app.workout.functions

import app.series.Series
import app.series.SeriesDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeriesByNameFlow(
    private val source: Flow<SeriesDetails?>,
    private val seriesName: String
) : Flow<Series?> {
    override suspend fun collect(collector: FlowCollector<Series?>) {
        source.collect(
            SeriesNameCollector(
                collector, seriesName
            )
        )
    }
}
