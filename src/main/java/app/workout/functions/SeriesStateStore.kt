/*
 * Contract for the shared holder of SeriesDetails: a StateFlow to observe, a transforming update
 * and a direct replacement.
 */
package app.workout.functions

import kotlinx.coroutines.flow.StateFlow
import app.series.SeriesDetails

interface SeriesStateStore {
    fun getScope(): StateFlow<SeriesDetails?>
    fun updateSeriesDetails(action: (SeriesDetails) -> SeriesDetails?)
    fun setSeriesDetails(v: SeriesDetails)
}
