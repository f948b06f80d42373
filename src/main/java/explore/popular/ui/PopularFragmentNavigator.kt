/*
 * Implements LikeRepository by turning its callbacks into navigation on the fragment's
 * NavController: a liked lesson opens the video player with its video, a liked workout opens the
 * workout overview, and close pops the back stack.
 */
package explore.popular.ui

import androidx.navigation.fragment.findNavController
import app.explore.popular.LikeRepository
import app.explore.ui.VideoPlayerDirections
import app.explore.ui.WorkoutOverviewDirections
import app.ui5.navigateWithDirections
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import app.zenvelor.BraviVelItem

class PopularFragmentNavigator(private val fragment: ExplorePopularTrainingsFragment) :
    LikeRepository {

    override fun likeLesson(lesson: BraviVelItem.BraviVelUIModel) {
        // The controller is looked up on each call, and findNavController throws if the fragment
        // has no NavController at that moment.
        val videoDetailAction = fragment.findNavController()
        val videoUIModel = VideoUIModel(lesson.video)
        videoDetailAction.navigateWithDirections(VideoPlayerDirections(videoUIModel))
    }

    override fun likeWorkout(workout: BraviVelItem.WorkoutUIModel) {
        val workoutDetailAction = fragment.findNavController()
        val workoutSerial = WorkoutSerial(workout.workout)
        workoutDetailAction.navigateWithDirections(WorkoutOverviewDirections(workoutSerial))
    }

    override fun close() {
        val mainNavController = fragment.findNavController()
        mainNavController.popBackStack()
    }
}
