/*
 * Returns the series that come back from a fetch with an empty keyword list, keeping only those
 * flagged isRecommended.
 */
package app.recommendation

import app.series.Series
import training.source.TrainingRepository

class GetRecommendedSeries(private val repository: TrainingRepository) {

    suspend operator fun invoke(): List<Series> {
        return repository
            .fetchSeriesByKeywords(emptyList())
            .items
            .filter { series -> series.isRecommended }
    }

}
