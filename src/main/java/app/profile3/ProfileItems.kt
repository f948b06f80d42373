package app.profile3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four properties are nullable, yet all four keys must be present in the input (an explicit
 * null counts as present).
 */
@Serializable
@SerialName("nl.sportcity.shared.remote.user.model.response.ProfileItems")
public data class ProfileItems(
    @SerialName("about_the_app")
    val aboutTheApp: AboutTheApp?,
    val account: Account?,
    val club: Club?,
    val help: Help?,
)
