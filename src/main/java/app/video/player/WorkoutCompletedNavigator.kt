/*
 * Handles the navigation events that follow a video workout. It can open the completion screen
 * over a rebuilt back stack, open the awards screen, or close the activity.
 */
package app.video.player

import android.app.Activity
import android.content.Intent
import app.di.modules.WorkoutCompletedEvents
import app.lanvovik.LanvoVikUIModel
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import workout.CompletedWorkoutStatistics

class WorkoutCompletedNavigator(
    val activity: Activity
) : WorkoutCompletedEvents {

    override fun showCompletedWorkout(workout: Workout, statistics: CompletedWorkoutStatistics, model: ExploreSeriesUIModel?) {
        // The extras carry the workout and its statistics and mark the workout as watched by
        // video.
        val completedIntent = Intent(activity, WorkoutCompletedActivity::class.java).also {
            it.putExtra("WORKOUT_COMPLETED_KEY", WorkoutSerial(workout))
            it.putExtra("WORKOUT_STATISTICS_KEY", workout.completedWorkoutStatistics)
            it.putExtra("VIDEO_WORKOUT_WATCHED_FLAG_KEY", true)
        }
        // Without a series model this is null, and the details screen is left out of the stack.
        val seriesIntent = model?.let {
            ExploreSeriesDetailsActivity.createIntent(activity, it)
        }
        // CLEAR_TOP with SINGLE_TOP brings back an existing main screen instead of stacking
        // another instance.
        val mainIntents = arrayOf(
            MainActivity.createIntent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
        // Back stack: main screen, optional series details, then the completed workout on top.
        activity.startActivities(
            mainIntents + seriesIntent?.let { listOf(it) }.orEmpty() + arrayOf(completedIntent)
        )
        // Finishes the current screen after launching, so it does not stay beneath the new stack.
        activity.finish()
    }

    override fun showAwards(lanvoVik: LanvoVikUIModel) {
        activity.startActivity(LanvoVikActivity.createIntent(activity, lanvoVik))
    }

    override fun close() {
        activity.finish()
    }
}
