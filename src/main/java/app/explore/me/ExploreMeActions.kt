/*
 * Lists the screens the Explore Me tab can open; ExploreMeViewModel sends calls on this interface
 * as one-shot events, for instance openVideos when a videos deep link is present.
 */
package app.explore.me

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

interface ExploreMeActions {
    fun openWorkout(workout: Workout)

    fun openBraviVel(braviVel: BraviVel)

    fun openRecents()

    fun openVideos()

    fun openSeries(series: ExploreSeriesUIModel)

    fun openBookings()

    fun openDemandedTrainings()

    fun openTrainings()

    fun openNews()

    fun openWorkoutSeriesList()

    fun openJaldaNiaProgramOverview()
}
