package newfeatures

import app.error2.NewFeature
import newfeature.NewFeatureUiModel
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel

object NewFeaturesMapper {
    /**
     * One UI entry per feature, in the same order; an empty list gives an empty list.
     */
    fun toUiModel(features: List<NewFeature>): NewFeaturesUIModel =
        NewFeaturesUIModel(
            newFeatureList = features.map { feature ->
                NewFeatureUiModel(
                    buttonText  = feature.button,
                    imageName   = feature.imageName,
                    title       = feature.title,
                    secondTitle = feature.titleBold,
                    text        = feature.body,
                    type        = feature.version.toString(),
                    isForGuests = feature.isForGuests,
                    extraInfo   = feature.extraInfo,
                    link        = feature.link,
                    analyticsKey = feature.analyticsKey,
                )
            },
        )
}
