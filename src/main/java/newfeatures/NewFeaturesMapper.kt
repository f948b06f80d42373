/*
 * Converts each NewFeature into a NewFeatureUIModel in list order and wraps the result in
 * NewFeaturesUIModel; an empty input gives an empty list.
 */
package newfeatures

import app.error2.NewFeature
import newfeature.NewFeatureUIModel
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel

object NewFeaturesMapper {
    fun toUiModel(features: List<NewFeature>): NewFeaturesUIModel =
        NewFeaturesUIModel(
            features = features.map { feature ->
                NewFeatureUIModel(
                    button      = feature.button,
                    imageName   = feature.imageName,
                    title       = feature.title,
                    titleBold   = feature.titleBold,
                    body        = feature.body,
                    version     = feature.version.toString(),
                    isForGuests = feature.isForGuests,
                    extraInfo   = feature.extraInfo,
                    link        = feature.link,
                    analyticsKey = feature.analyticsKey,
                )
            },
        )
}
