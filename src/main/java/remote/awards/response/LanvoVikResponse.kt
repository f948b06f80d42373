/*
 * Serializable payload holding a flat list of awards with no category grouping.
 */
package remote.awards.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.awards.response.LanvoVikResponse")
internal data class LanvoVikResponse(
    val awards: List<AwardResponse>,
)
