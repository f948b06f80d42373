/*
 * Serializable profile section entry whose serial name is set explicitly instead of taken from the
 * Kotlin class name.
 */
package app.profile3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.sportcity.shared.remote.user.model.response.ProfileSectionItem")
data class ProfileSectionItem(
    val title: String,
    val action: String,
    val icon: String,
    val target: String?,
    val url: String?
)
