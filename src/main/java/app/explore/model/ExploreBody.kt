/*
 * Sealed body items of the explore screen, each a data class holding one section's content as an
 * ExploreItem.ExploreBodyItem.
 */
package app.explore.model

import app.filter2.Filter

sealed class ExploreBody : ExploreItem.ExploreBodyItem {
    data class MainBody(
        val title: String,
        val trainingOverview: String?,
    ): ExploreBody()

    data class DescriptionBody(
        val description: String,
    ): ExploreBody()

    data class FilterBody(
        val isEnabled: Boolean,
        val filters: List<Filter>,
    ) : ExploreBody()

    /**
     * selectedTrainingType is stored beside items, and nothing here forces it to be a key of the
     * map.
     */
    data class TrainingsBody(
        val selectedTrainingType: TrainingType,
        val items: Map<TrainingType, MainCategoryTrainingItemUIModel>,
    ) : ExploreBody()
}
