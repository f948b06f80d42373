package app.newsbanner

import app.api.ApiClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The news banner above the main screen, switched and filled from Remote Config: whether it shows,
 * its text and the link a tap opens; and, as the home banner's ApiClient, whether the partner
 * add-on banner may be dismissed. Each flow reads the active value when collected.
 */
class NewsBannerRepository(private val remoteConfig: FirebaseRemoteConfig) : ApiClient {

    override fun observeEnabled(): Flow<Boolean> = flow { emit(PartnerBannerDismissibleFetch(remoteConfig.all[KEY_PARTNER_DISMISSIBLE]).fetch()) }

    fun enabled(): Flow<Boolean> = flow { emit(NewsBannerEnabledFetch(remoteConfig.all[KEY_ENABLED]).fetch()) }

    fun text(): Flow<String?> = flow { emit(NewsBannerTextFetch(remoteConfig.all[KEY_TEXT]).fetch()) }

    fun link(): Flow<String?> = flow { emit(NewsBannerLinkFetch(remoteConfig.all[KEY_LINK]).fetch()) }

    private companion object {
        const val KEY_ENABLED = "news_banner_enabled"
        const val KEY_TEXT = "news_banner_text"
        const val KEY_LINK = "news_banner_link"
        const val KEY_PARTNER_DISMISSIBLE = "partner_banner_dismissible"
    }
}
