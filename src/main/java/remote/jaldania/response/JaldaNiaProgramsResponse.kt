/*
 * Decodes the root of the programs JSON into a list of program items.
 */
package remote.jaldania.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JaldaNiaProgramsResponse(
    @SerialName("les_mills_programs") val programs: List<JaldaNiaProgramItemResponse>,
)
