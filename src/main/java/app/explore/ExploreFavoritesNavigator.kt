/*
 * Turns favourite-list events into navigation on the fragment's NavController. A workout opens its
 * overview wrapped as a WorkoutSerial, a lesson opens the video player wrapped as a VideoUIModel,
 * and close pops the back stack. The class holds no state; each call looks the controller up again
 * from the fragment.
 */
package app.explore

import androidx.navigation.fragment.findNavController
import app.explore.ui.VideoPlayerDirections
import app.explore.ui.WorkoutOverviewDirections
import app.ui5.navigateWithDirections
import explore.favorite.ExploreFavoriteEvents
import nl.syrirel.app.explore.favorites.ExploreFavoritesFragment
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.video.model.VideoUIModel

/**
 * Opens what the favourites list asks for: a workout's overview, a lesson's video, or back.
 */
internal class ExploreFavoritesNavigator(private val fragment: ExploreFavoritesFragment) : ExploreFavoriteEvents {

    override fun onWorkoutClick(workout: Workout) {
        fragment.findNavController().navigateWithDirections(WorkoutOverviewDirections(WorkoutSerial(workout)))
    }

    override fun onBraviVelClick(braviVel: BraviVel) {
        fragment.findNavController().navigateWithDirections(VideoPlayerDirections(VideoUIModel(braviVel)))
    }

    override fun close() {
        // popBackStack returns false when there is nothing to pop, and that result is ignored
        // here.
        fragment.findNavController().popBackStack()
    }
}
