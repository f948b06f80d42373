/*
 * Serializable award entry; @SerialName maps the JSON keys id, category, category_i18n, image_url
 * and last_awarded_at onto differently named properties. lastAwardedAt defaults to null when its
 * key is missing; count accepts null but has no default.
 */
package remote.awards.response

import kotlinx.datetime.Instant as Instant2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.awards.response.AwardResponse")
internal data class AwardResponse(
    @SerialName("id")
    val uuid: String,
    @SerialName("category")
    val categoryKey: String,
    @SerialName("category_i18n")
    val categoryValue: String,
    val identifier: String,
    val name: String,
    val title: String,
    val description: String,
    @SerialName("image_url")
    val imageUrl: String,
    val count: Int?,
    @SerialName("last_awarded_at")
    val lastAwardedAt: Instant2? = null,
)
