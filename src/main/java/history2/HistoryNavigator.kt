/*
 * Turns history events into navigation from the hosting fragment. Workout details, video playback
 * and completed-workout results start activities, while reload, close and clearing the selection
 * go through nav controllers. Each activity-starting handler runs inside activity?.apply, so it
 * does nothing while the fragment has no activity.
 */
package history2

import android.content.Intent
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.performance.history.HistoryEventSink
import app.ui5.NavigationHelper
import java.io.Serializable
import nl.syrirel.app.R.id
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.app.performance.history.HistoryFragment
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.video.model.VideoUIModel

class HistoryNavigator(private val fragment: HistoryFragment) : HistoryEventSink {
    override fun showWorkoutDetails(workout: Workout) {
        fragment.activity?.apply {
            startActivity(
                WorkoutOverviewActivity.createIntent(
                    this,
                    workout,
                    null
                )
            )
        }
    }
    /**
     * Opens the video player with the item wrapped in a VideoUIModel under "videoExtra" and a null
     * "seriesExtra"; the Serializable? cast selects the putExtra overload that accepts null.
     */
    override fun showBraviVel(braviVel: BraviVel) {
        fragment.activity?.apply {
            startActivity(
                Intent(this, VideoPlayerActivity::class.java)
                    .putExtra(
                        "videoExtra",
                        VideoUIModel(braviVel)
                    )
                    .putExtra("seriesExtra", null as Serializable?)
            )
        }
    }

    override fun reload() {
        // Uses the activity's nav-host controller, not the fragment's, to reach the training
        // destination through NavigationHelper; nothing happens if the activity or controller is
        // missing.
        fragment.activity?.findNavController(id.nav_host_fragment)?.let { navController ->
            NavigationHelper.navigate(navController, id.nav_training, null)
        }
    }
    override fun close() {
        fragment.findNavController().popBackStack()
    }

    override fun clearSelection() {
        fragment.findNavController().navigate(
            ScheduleHistoryDirections()
        )
    }

    override fun selectWorkout(workout: Workout) {
        // Workouts without completed statistics return early, because the completed screen's
        // intent needs them.
        val statistics = workout.completedWorkoutStatistics ?: return
        fragment.activity?.apply {
            startActivity(
                WorkoutCompletedActivity.createIntent(
                    this,
                    workout,
                    statistics
                )
            )
        }
    }
}
