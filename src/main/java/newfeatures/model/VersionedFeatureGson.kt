/*
 * Serializable pairing of a version name string with one FeatureGson.
 */
package newfeatures.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionedFeatureGson(
    val versionName: String,
    val feature: FeatureGson,
) {
    companion object
}
