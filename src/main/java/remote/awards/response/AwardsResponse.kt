/*
 * Serializable top-level awards payload: a count plus award groups, with JSON keys matching
 * property names.
 */
package remote.awards.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.awards.response.AwardsResponse")
internal data class AwardsResponse(
    val count: Int,
    val categories: List<AwardsCategoryResponse>,
)
