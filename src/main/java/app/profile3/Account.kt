package app.profile3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.sportcity.shared.remote.user.model.response.Account")
public data class Account(
    // The wire key is "items", not the property name.
    @SerialName("items")
    val profileSectionItems: List<ProfileSectionItem>,
    val title: String,
) {}
