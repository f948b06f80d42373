package app.newfeatures

import app.newfeatures.dto.NewFeatureDto

interface NewFeaturesSource {
    /**
     * Returns raw records; LocalNewFeaturesRepository converts each into a NewFeature.
     */
    suspend fun fetchFeatures(): List<NewFeatureDto>
}
