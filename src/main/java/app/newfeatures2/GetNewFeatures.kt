/*
 * Loads new features from storage, turns an empty list into null, and narrows the rest to guest
 * features when the boolean flag is on.
 */
package app.newfeatures2

import app.domain.profile.BoolSource
import app.error2.NewFeature

class GetNewFeatures(
    private val storage: NewFeatureStorage,
    private val featureFlag: BoolSource
) {
    suspend operator fun invoke(): List<NewFeature>? {
        // The stored Serializable is cast to a nullable list of features.
        val allNewFeatureList = storage.fetchFeatures() as List<NewFeature>?
        val nullabledList = allNewFeatureList?.takeIf { it.isNotEmpty() }

        val isFlagEnabled = featureFlag()
        // With the flag on, only features meant for guests are kept
        return if (isFlagEnabled) {
            // Filtering can leave an empty list, so callers may still get empty rather than null.
            nullabledList?.filter { it.isForGuests }
        } else nullabledList
    }
}
