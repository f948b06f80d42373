package app.profile3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.sportcity.shared.remote.user.model.response.Club")
public data class Club(
    // The wire key is "items", not the property name.
    @SerialName("items")
    val profileSectionItems: List<ProfileSectionItem>,
    val title: String,
) {}
