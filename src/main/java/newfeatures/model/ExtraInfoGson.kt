/*
 * Serializable titled list of information strings, optionally nested inside FeatureGson.
 */
package newfeatures.model

import kotlinx.serialization.Serializable

@Serializable
data class ExtraInfoGson(
    val title: String,
    val info: List<String>,
) {
    companion object
}
