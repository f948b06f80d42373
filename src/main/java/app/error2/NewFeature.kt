/*
 * Plain data carrier for one announced feature: its version, display texts, guest flag, optional
 * deep link and analytics key.
 */
package app.error2

import app.version.AppVersion
import info.ExtraInfo

data class NewFeature(
    val version: AppVersion,
    val imageName: String,
    val title: String,
    val titleBold: String,
    val body: String,
    val button: String,
    val isForGuests: Boolean,
    val link: DeepLink?,
    val extraInfo: ExtraInfo?,
    val analyticsKey: String
)
