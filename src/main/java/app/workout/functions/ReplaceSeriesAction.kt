/*
 * Wraps a fetched Series as a function the store can apply, leaving the merge into the current
 * details to replaceExercise.
 */
package app.workout.functions

import app.series.Series
import app.series.SeriesDetails

class ReplaceSeriesAction(
    val repository: ReactiveSeriesRepository,
    val updatedSeries: Series
) : (SeriesDetails) -> SeriesDetails? {
    override fun invoke(seriesDetails: SeriesDetails): SeriesDetails? {
        return repository.seriesDetailsStore.replaceExercise(
            updatedSeries, seriesDetails
        )
    }
}
