/*
 * Sets the favourite flag on a copy of the given Series and merges that copy into the current
 * SeriesDetails through replaceExercise.
 */
package app.workout.functions

import app.series.Series
import app.series.SeriesDetails

class SetFavoriteAction(
    val repository: ReactiveSeriesRepository,
    val series: Series,
    val favorite: Boolean
) : (SeriesDetails) -> SeriesDetails? {
    override fun invoke(seriesDetails: SeriesDetails): SeriesDetails? {
        val series = series.copy(isFavorite = favorite)
        return repository.seriesDetailsStore.replaceExercise(series, seriesDetails)
    }
}
