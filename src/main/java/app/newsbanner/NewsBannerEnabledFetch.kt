/*
 * Reads a config value as a boolean, giving false when null.
 */
package app.newsbanner

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class NewsBannerEnabledFetch(private val config: FirebaseRemoteConfigValue?) {
    fun fetch() = config?.asBoolean() ?: false
}
