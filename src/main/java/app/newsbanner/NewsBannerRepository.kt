package app.newsbanner

import app.api.ApiClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The news banner above the main screen, switched and filled from Remote Config: whether it shows,
 * its text and the link a tap opens, each fetched when collected; and, as the home banner's
 * ApiClient, whether the partner add-on banner may be dismissed, from the active values.
 */
class NewsBannerRepository(private val featureConfig: FirebaseFeatureConfigRepository) : ApiClient {

    private val remoteConfig: FirebaseRemoteConfig get() = featureConfig.remoteConfig

    override fun observeEnabled(): Flow<Boolean> = flow { emit(PartnerBannerDismissibleFetch(remoteConfig.all[KEY_PARTNER_DISMISSIBLE]).fetch()) }

    fun enabled(): Flow<Boolean> = featureConfig.observe(KEY_ENABLED).map { NewsBannerEnabledFetch(it).fetch() }

    fun text(): Flow<String?> = featureConfig.observe(KEY_TEXT).map { NewsBannerTextFetch(it).fetch() }

    fun link(): Flow<String?> = featureConfig.observe(KEY_LINK).map { NewsBannerLinkFetch(it).fetch() }

    private companion object {
        const val KEY_ENABLED = "news_banner_enabled"
        const val KEY_TEXT = "news_banner_text"
        const val KEY_LINK = "news_banner_link"
        const val KEY_PARTNER_DISMISSIBLE = "partner_banner_dismissible"
    }
}
