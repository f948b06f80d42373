/*
 * Serializable text, image, link and tracking data describing one presented feature.
 */
package newfeatures.model

import kotlinx.serialization.Serializable

/**
 * Only linkPath and extraInfo accept null; every other property must hold a value when decoded.
 */
@Serializable
data class FeatureGson(
    val imageName: String,
    val title: String,
    val titleBold: String,
    val body: String,
    val button: String,
    val linkPath: String?,
    val isEnabledForGuests: Boolean,
    val extraInfo: ExtraInfoGson?,
    val tracking: FeatureTrackingGson,
) {
    companion object
}
