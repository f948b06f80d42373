/*
 * Top-level decoded response that holds one required ProfileItems, which in turn carries the
 * nullable sections.
 */
package app.profile3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so decoding fails when its key is absent.
 */
@Serializable
@SerialName("nl.sportcity.shared.remote.user.model.response.FetchProfileItemsResponse")
public data class FetchProfileItemsResponse(
    // The JSON key is profile_items.
    @SerialName("profile_items")
    val profileItems: ProfileItems,
)
