/*
 * Rebuilds series data after one training or one series changes, building new lists rather than
 * editing the given ones. replaceTraining is given how to read and copy a phase as lambdas.
 */
package app.workout.functions

import app.series.Series
import app.series.SeriesDetails
import app.series.SeriesPhase
import nl.syrirel.domain.training.model.Training

class WorkoutUpdater {
    companion object {
        // Replaces the given training in every phase of the series with id topId.
        public fun replaceTraining(
            training: Training,
            topId: String,
            seriesList: List<Series>,
            extractWorkouts: (SeriesPhase) -> Any?,
            copyPhase: (SeriesPhase, List<Training>) -> Any?
        ): ArrayList<Series> {
            // Keeps input order and size, and series with other ids are passed through as the same
            // objects.
            return seriesList.mapTo(ArrayList(seriesList.size)) { series ->
                if (series.id != topId) {
                    series
                } else {
                    series.copy(phases = series.phases.map { phase ->
                        @Suppress("UNCHECKED_CAST")
                        val trainings = extractWorkouts(phase) as List<Training>
                        // Matching is by id, so phase ids a, b, a with an updated a swap both a
                        // entries. copyPhase must return a SeriesPhase.
                        copyPhase(phase, trainings.map { if (it.id == training.id) training else it }) as SeriesPhase
                    })
                }
            }
        }

    }

    // Replaces the series with the same id, or appends it when it is not present yet.
    public fun replaceExercise(updatedSeries: Series, details: SeriesDetails?): SeriesDetails? {
        val items: List<Series> = details?.items.orEmpty()
        if (items.any { it.id == updatedSeries.id }) {
            return details?.copy(items = items.map { if (it.id == updatedSeries.id) updatedSeries else it })
        }
        // Append case: items [s1] with a new s2 give [s1, s2], and null details still give null.
        return details?.copy(items = items + updatedSeries)
    }
}
