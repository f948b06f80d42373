/*
 * Serializable pair of a nullable title and url, each read under its property name.
 */
package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.ActionResponse")
data class ActionResponse(
        val title: String?,
        val url: String?
)
