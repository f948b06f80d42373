package app.newfeatures

import android.content.Context
import app.error2.DeepLink
import app.error2.NewFeature
import info.ExtraInfo
import app.newfeatures2.NewFeatureStorage
import app.ui.util.StringPreference
import app.util.LazyFactory

internal class LocalNewFeaturesRepository(
    private val context: Context,
    private val source: NewFeaturesSource,
) : NewFeatureStorage {

    /**
     * Created on first access, so constructing the repository does not touch storage.
     */
    private val preferences by LazyFactory.createUnsafeLazy {
        context.getSharedPreferences("new_features", Context.MODE_PRIVATE)
    }
    private var _lastSeenVersion by StringPreference(preferences, "CHECKED_NEW_FEATURE_VERSION", false)

    override suspend fun fetchFeatures() = source.fetchFeatures().map {
        // No catch here, unlike getLastSeenVersion: one unparsable version fails the whole fetch.
        val coreVersion = U5.b_2.d(it.version, true)

        // A missing deeplink stays null; parse runs only when one is present.
        val deeplink = it.content.deeplink?.let(DeepLink.Companion::parse)
        val extraInfo = it.content.extraInfo?.let { info -> ExtraInfo(info.title, info.items) }
        NewFeature(
            coreVersion = coreVersion,
            title = it.content.title,
            description = it.content.description,
            subtitle = it.content.subtitle,
            image = it.content.image,
            subimage = it.content.subimage,
            buttonText = it.content.buttonText,
            deeplink = deeplink,
            extraInfo = extraInfo,
            imageDarkTheme = it.content.darkTheme.image,
        )
    }

    override fun setLastSeenVersion(version: U5.c_2?) {
        // Stored as the version's string form; null is passed through rather than stringified.
        _lastSeenVersion = version?.toString()
    }

    override fun getLastSeenVersion(): U5.c_2? {
        // unparsable stored values are treated as absent
        return _lastSeenVersion?.let {
            try {
                // Parsed with the same call and flag as feature versions in fetchFeatures.
                U5.b_2.d(it, true)
            } catch (_: Exception) {
                null
            }
        }
    }
}
