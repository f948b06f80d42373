/*
 * Toggles a series' favourite state from its UI model.
 */
package explore.series.presentation

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

internal class OnLikeClickedCoroutine(private val viewModel: ExploreSeriesViewModel, private val model: ExploreSeriesUIModel) {
    suspend operator fun invoke() {
        val toDomain = SeriesMapper.toDomain(model)
        // The UI model is mapped to the domain object first; an already-favourite series is
        // unliked through analytics, otherwise liked through filterStore.
        if (toDomain.isFavorite) {
            viewModel.analytics.repository.unlike(toDomain)
        } else {
            viewModel.filterStore.repository.like(toDomain)
        }
    }
}
