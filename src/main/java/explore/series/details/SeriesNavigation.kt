/*
 * Navigation targets for series details; the view model passes method references such as
 * scrollToTop through eventSource, and click actions call openWorkout or openVideo.
 */
package explore.series.details

import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel

interface SeriesNavigation {

    fun openWorkout(
        workout: Workout,
        series: ExploreSeriesUIModel,
    )

    fun openVideo(
        video: VideoUIModel,
        series: ExploreSeriesUIModel,
    )

    fun scrollToTop()

    fun close()
}
