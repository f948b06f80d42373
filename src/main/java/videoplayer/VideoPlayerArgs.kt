/*
 * Pairs an optional video model with an optional series model.
 */
package videoplayer

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel

data class VideoPlayerArgs(
    val video: VideoUIModel?,
    val series: ExploreSeriesUIModel?
)
