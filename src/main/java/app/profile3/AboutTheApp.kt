package app.profile3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both items and title are required in the input, so an input that leaves either one out cannot
 * become an AboutTheApp.
 */
@Serializable
@SerialName("nl.sportcity.shared.remote.user.model.response.AboutTheApp")
public data class AboutTheApp(
    // The wire key is "items", not the property name.
    @SerialName("items")
    val profileSectionItems: List<ProfileSectionItem>,
    val title: String,
) {}
