/*
 * Turns each explore action into a navigation from the explore fragment. Routes that carry data
 * first wrap the domain object in its serial or UI form before building directions. The rest use
 * action-only directions or navigate to a destination id. The nav controller is looked up on every
 * call, so the fragment must be attached to a navigation host when an action fires, or
 * findNavController throws.
 */
package app.explore.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.explore.me.ExploreMeActions
import app.ui5.navigateIfExists
import app.ui5.navigateWithDirections
import nl.syrirel.R
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import nl.syrirel.presentation.explore.video.model.VideoUIModel

/**
 * Every action route goes through navigateWithDirections on the fragment's nav controller. Each action id used
 * here must be defined on the explore destination; the series list and the programmes open by destination.
 */
class ExploreMeNavigator(private val exploreMeFragment: ExploreMeFragment) : ExploreMeActions {
    override fun openWorkout(workout: Workout) {
        val controller = exploreMeFragment.findNavController()
        // The workout is wrapped in a WorkoutSerial, which is the form the workout overview
        // directions take.
        val serial = WorkoutSerial(workout)
        controller.navigateWithDirections(WorkoutOverviewDirections(serial))
    }

    override fun openBraviVel(braviVel: BraviVel) {
        val controller = exploreMeFragment.findNavController()
        // The video player gets a VideoUIModel built from the BraviVel, not the domain object
        // itself.
        val model = VideoUIModel(braviVel)
        controller.navigateWithDirections(VideoPlayerDirections(model))
    }

    override fun openRecents() {
        // Recents has no destination of its own here and lands on the videos overview.
        openVideos()
    }

    override fun openVideos() {
        exploreMeFragment.findNavController().navigateWithDirections(
            ActionOnlyNavDirections(R.id.action_exploreFragment_to_videosOverview)
        )
    }

    /**
     * The series is passed to the directions unchanged.
     */
    override fun openSeries(model: ExploreSeriesUIModel) {
        exploreMeFragment.findNavController().navigateWithDirections(
            ExploreSeriesDetailsDirections(model)
        )
    }

    override fun openBookings() {
        exploreMeFragment.findNavController().navigateWithDirections(
            ActionOnlyNavDirections(R.id.action_exploreFragment_to_myBookedEvents)
        )
    }

    override fun openDemandedTrainings() {
        exploreMeFragment.findNavController().navigateWithDirections(
            ActionOnlyNavDirections(R.id.action_exploreFragment_to_requestedEvents)
        )
    }

    override fun openTrainings() {
        exploreMeFragment.findNavController().navigateWithDirections(
            ActionOnlyNavDirections(R.id.action_exploreFragment_to_exploreTrainFragment)
        )
    }

    override fun openNews() {
        exploreMeFragment.findNavController().navigateWithDirections(
            ActionOnlyNavDirections(R.id.action_exploreFragment_to_newsOverview)
        )
    }

    override fun openWorkoutSeriesList() {
        // A null argument bundle is passed, so this destination receives no data from the
        // navigator.
        exploreMeFragment.findNavController().navigateIfExists(R.id.exploreSeriesFragment, null)
    }

    override fun openJaldaNiaProgramOverview() {
        exploreMeFragment.findNavController().navigateIfExists(R.id.jaldaNiaOverviewFragment, null)
    }
}
