/*
 * Returns the features newer than a given version and also records the highest of them as the last
 * seen version when it is not below the stored one.
 */
package app.newfeatures2

import app.error2.NewFeature
import app.recents.holder.DataHolder
import app.version.AppVersion

class GetUnseenNewFeatures(
    private val newFeatures: GetNewFeatures,
    private val unseenStore: UnseenFeatureStore,
    val storage: NewFeatureStorage,
    val versionProvider: DataHolder
) {

    suspend fun retrieveUnseenFeatures(
        fromVersion: AppVersion
    ): List<NewFeature>? {
        val features = newFeatures()

        val unseenFeatures = features?.filter { it.version > fromVersion }
        unseenFeatures?.maxByOrNull { it.version }
            ?.version
            ?.let { maxVersion ->
                val lastSeen = unseenStore.storage.getLastSeenVersion()
                // With no stored version, 1.0.0 is the baseline; e.g. from 2.0.0 with features
                // 1.5.0, 2.1.0, 2.3.0 and last seen 2.2.0, 2.3.0 is stored.
                val mustUpdateLastSeen = maxVersion >= (lastSeen
                    ?: AppVersion(1, 0, 0))

                if(mustUpdateLastSeen) {
                    unseenStore.storage.setLastSeenVersion(maxVersion)
                }
            }

        // An empty result becomes null, and nothing was written in that case.
        return unseenFeatures?.takeIf { it.isNotEmpty() }
    }
}
