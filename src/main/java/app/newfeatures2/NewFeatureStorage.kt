/*
 * Defines feature loading plus reading and writing of the last seen app version; a null read means
 * none is stored.
 */
package app.newfeatures2

import app.version.AppVersion
import java.io.Serializable

interface NewFeatureStorage {
    suspend fun fetchFeatures(): Serializable?
    fun setLastSeenVersion(version: AppVersion)
    fun getLastSeenVersion(): AppVersion?
}
