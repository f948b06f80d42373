package app.newsbanner

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class PartnerBannerDismissibleFetch(private val config: FirebaseRemoteConfigValue?) {
    /**
     * Without a config the banner defaults to dismissible.
     */
    fun fetch() = config?.asBoolean() ?: true
}
