package app.workout.functions

import V7.n0_2
import app.series.SeriesDetails

/**
 * updateSeriesDetails transforms the current details; setSeriesDetails replaces them outright.
 */
interface SeriesStateStore {
    fun getScope(): n0_2<SeriesDetails?>
    fun updateSeriesDetails(action: (SeriesDetails) -> SeriesDetails)
    fun setSeriesDetails(v: SeriesDetails)
}
