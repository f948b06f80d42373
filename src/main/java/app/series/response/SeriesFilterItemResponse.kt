/*
 * Holds one filter option decoded from JSON; its "selected" key fills isSelected.
 */
package app.series.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesFilterItemResponse(
    val value: String,
    val label: String,
    @SerialName("selected") val isSelected: Boolean,
) {


    companion object
}
