/*
 * Holds the text, image name, optional deep link and extra info for one new feature; Serializable,
 * so it can be written whole.
 */
package newfeature

import app.error2.DeepLink
import info.ExtraInfo
import java.io.Serializable

data class NewFeatureUIModel(
    val version: String,
    val imageName: String,
    val title: String,
    val titleBold: String,
    val body: String,
    val button: String,
    val isForGuests: Boolean,
    val link: DeepLink?,
    val extraInfo: ExtraInfo?,
    val analyticsKey: String
) : Serializable
