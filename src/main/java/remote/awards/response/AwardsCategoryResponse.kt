/*
 * Serializable titled group of awards, one entry of AwardsResponse.categories; JSON keys match
 * property names.
 */
package remote.awards.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.awards.response.AwardsCategoryResponse")
internal data class AwardsCategoryResponse(
    val title: String,
    val awards: List<AwardResponse>,
)
