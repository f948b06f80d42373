/*
 * Each recents callback becomes one call on the fragment's NavController. A workout or video is
 * first wrapped (WorkoutSerial, VideoUIModel) into generated directions, the full video list is
 * reached by destination id, and closing pops the back stack. Every call needs the fragment to sit
 * inside a navigation host.
 */
package presenter

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.explore.ui.VideoPlayerDirections
import app.explore.ui.WorkoutOverviewDirections
import app.ui5.navigateWithDirections
import explore.recents.ExploreRecentsListener
import nl.syrirel.R
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.video.model.VideoUIModel

/**
 * Opens what the recently viewed trainings ask for from [fragment]: a workout's overview, a
 * lesson's video, the list of all videos, or back.
 */
class ExploreRecentsPresenter(private val fragment: Fragment) : ExploreRecentsListener {

    override fun showWorkout(workout: Workout) {
        fragment.findNavController().navigateWithDirections(WorkoutOverviewDirections(WorkoutSerial(workout)))
    }

    override fun showBraviVel(braviVel: BraviVel) {
        // The player receives the video as a VideoUIModel built from the domain item, not the item
        // itself.
        fragment.findNavController().navigateWithDirections(VideoPlayerDirections(VideoUIModel(braviVel)))
    }

    override fun openBraviVelList() {
        fragment.findNavController().navigate(R.id.braviVelListFragment)
    }

    override fun close() {
        // When nothing is left to pop, popBackStack returns false and nothing happens.
        fragment.findNavController().popBackStack()
    }
}
