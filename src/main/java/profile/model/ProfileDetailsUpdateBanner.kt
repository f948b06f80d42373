/*
 * A serializable banner with an optional message; the fixed serial name keeps the encoded type
 * name apart from the Kotlin package.
 */
package profile.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.data.profile.model.ProfileDetailsUpdateBanner")
internal data class ProfileDetailsUpdateBanner(
    val message: String? = null,
) {
    companion object
}
