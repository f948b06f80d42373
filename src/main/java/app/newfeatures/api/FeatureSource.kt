/*
 * Declares a suspending source that returns fetched features as a nullable Serializable.
 */
package app.newfeatures.api

import java.io.Serializable

interface FeatureSource {
    suspend fun fetchFeatures(): Serializable?
}
