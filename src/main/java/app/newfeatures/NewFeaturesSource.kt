/*
 * Abstracts where versioned feature entries come from; fetching may suspend.
 */
package app.newfeatures

import newfeatures.model.VersionedFeatureGson

interface NewFeaturesSource {
    suspend fun fetchFeatures(): List<VersionedFeatureGson>
}
