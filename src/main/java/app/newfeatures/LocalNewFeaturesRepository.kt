/*
 * Turns the entries a NewFeaturesSource returns into NewFeature models and keeps a last-seen
 * version in private shared preferences named new_features. fetchFeatures maps each entry's
 * version name, deep link and extra info into app types. setLastSeenVersion stores a version as
 * its string, and getLastSeenVersion parses it back, yielding null when nothing is stored or
 * parsing fails.
 */
package app.newfeatures

import android.content.Context
import app.error2.DeepLink
import app.error2.NewFeature
import info.ExtraInfo
import app.newfeatures2.NewFeatureStorage
import app.ui.util.StringPreference
import app.version.AppVersion
import util.trace.TraceLogUtils

internal class LocalNewFeaturesRepository(
    private val context: Context,
    private val source: NewFeaturesSource,
) : NewFeatureStorage {

    private val preferences by TraceLogUtils.createUnsafeLazy {
        context.getSharedPreferences("new_features", Context.MODE_PRIVATE)
    }
    private var _lastSeenVersion by StringPreference(preferences, "CHECKED_NEW_FEATURE_VERSION", false)

    /**
     * Returns a mutable ArrayList with one NewFeature per source entry, in source order.
     */
    override suspend fun fetchFeatures() = source.fetchFeatures().mapTo(ArrayList()) {
        val version = AppVersion.parse(it.versionName)
        val feature = it.feature

        // A missing link stays null; parse runs only when one is present.
        val link = feature.linkPath?.let(DeepLink.Companion::parse)
        // Copies only title and info; a null extraInfo stays null.
        val extraInfo = feature.extraInfo?.let { info -> ExtraInfo(info.title, info.info) }
        NewFeature(
            version = version,
            imageName = feature.imageName,
            title = feature.title,
            titleBold = feature.titleBold,
            body = feature.body,
            button = feature.button,
            isForGuests = feature.isEnabledForGuests,
            link = link,
            extraInfo = extraInfo,
            analyticsKey = feature.tracking.name,
        )
    }

    override fun setLastSeenVersion(version: AppVersion) {
        // Stored as the version's string form.
        _lastSeenVersion = version.toString()
    }

    override fun getLastSeenVersion(): AppVersion? {
        // unparsable stored values are treated as absent
        return _lastSeenVersion?.let {
            // Any exception from parse, not only a format error, yields null.
            try {
                // Parsed with the same call as feature versions in fetchFeatures.
                AppVersion.parse(it)
            } catch (_: Exception) {
                null
            }
        }
    }
}
