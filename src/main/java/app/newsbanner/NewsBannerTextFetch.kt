/*
 * Returns the config value's string form, or null without a value.
 */
package app.newsbanner

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class NewsBannerTextFetch(private val config: FirebaseRemoteConfigValue?) {
    fun fetch() = config?.asString()
}
