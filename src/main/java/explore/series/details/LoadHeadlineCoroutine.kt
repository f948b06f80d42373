/*
 * Fills the view model's headline in one synchronous assignment; each tag has underscores replaced
 * by spaces, e.g. "full_body" becomes "full body", before capitalizeFirst.
 */
package explore.series.details

import app.explore3.ExploreListItem
import app.text.capitalizeFirst
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class LoadHeadlineCoroutine(val viewModel: ExploreSeriesDetailsViewModel, val series: ExploreSeriesUIModel) {
    fun invoke() {
        viewModel.headline.value = ExploreListItem.Headline(series.title, series.workoutCount, series.description, series.imageUrl, series.tags.map { tag -> capitalizeFirst(tag.replace("_", " ")) })
    }
}
