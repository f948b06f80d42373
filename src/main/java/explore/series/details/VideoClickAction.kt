package explore.series.details

import app.explore3.ExploreListItem
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel

/**
 * Opens a video lesson from a list item. item.training must be a BraviVel, or the cast throws,
 * before VideoUIModel is built.
 */
class VideoClickAction(
    private val item: ExploreListItem.Item,
    private val series: ExploreSeriesUIModel
) : (SeriesNavigation) -> Unit {
    override fun invoke(navigation: SeriesNavigation) {
        navigation.openVideo(VideoUIModel(item.training as BraviVel), series)
    }
}
