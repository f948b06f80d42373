/*
 * Finds the first new feature whose version equals the given version, or null when no list exists
 * or nothing matches.
 */
package app.newfeatures2

import app.error2.NewFeature
import app.version.AppVersion

class GetNewFeatureForVersion(
    private val newFeatures: GetNewFeatures
) {
    suspend operator fun invoke(version: AppVersion): NewFeature? {
        val allFeatures = newFeatures()
        return allFeatures?.find { it.version == version }
    }
}
