/*
 * Serializable wrapper holding the single tracking name that each FeatureGson carries.
 */
package newfeatures.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureTrackingGson(
    val name: String,
) {
    companion object
}
