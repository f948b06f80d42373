package nl.syrirel.presentation.newfeatures.model

import java.io.Serializable
import newfeature.NewFeatureUIModel

/**
 * The pages of the new-features screen, in the order they are shown. Passed as an intent extra.
 */
data class NewFeaturesUIModel(
    val features: List<NewFeatureUIModel>,
) : Serializable
