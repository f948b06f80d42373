/*
 * Holds the top-level series payload, pairing the filter object with the workout_series list,
 * which decode into filters and workoutSeries.
 */
package app.series.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesResponse(
    @SerialName("filter")
    val filters: SeriesFiltersResponse,
    @SerialName("workout_series")
    val workoutSeries: List<SeriesItemResponse>,
) {
    companion object {
    }
}
