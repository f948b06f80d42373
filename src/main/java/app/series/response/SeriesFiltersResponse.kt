/*
 * Wraps the list of filter options read from the JSON key "tag".
 */
package app.series.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesFiltersResponse(@SerialName("tag") val tags: List<SeriesFilterItemResponse>) {

    companion object
}
