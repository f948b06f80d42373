/*
 * Implements the workout-explore listener by replacing the current screen with a fresh stack: the
 * main screen, optional series details, then the workout-completed screen on top. The intents are
 * launched together and the calling activity is finished, so back from the completion screen leads
 * through series details, if present, to main.
 */
package workout.exercise

import android.app.Activity
import android.content.Intent
import app.workout.session.WorkoutExploreListener
import workout.CompletedWorkoutStatistics
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class WorkoutCompletedNavigator(private val activity: Activity) :
    WorkoutExploreListener {

    override fun onSeriesSelected(
        workout: Workout,
        statistics: CompletedWorkoutStatistics?,
        series: ExploreSeriesUIModel?
    ) {
        val completedIntent = WorkoutCompletedActivity.createIntent(activity, workout, statistics)
        val seriesIntent = series?.let { ExploreSeriesDetailsActivity.createIntent(activity, it) }
        val mainIntent = MainActivity.createIntent(activity)
        // Clear-top plus single-top on the main intent reuses an existing main instance and clears
        // the activities above it instead of creating another one.
        val mainIntents = arrayOf(mainIntent.addFlags(flags))
        val seriesIntents = seriesIntent?.let { listOf(it) }
        // Array order is back stack order with the last intent on top; with no series selected the
        // stack is just main, then completed.
        activity.startActivities(mainIntents + (seriesIntents ?: emptyList()) + arrayOf(completedIntent))
        // Finishing removes the calling activity so that it does not remain behind the new stack.
        activity.finish()
    }

    companion object {
        private const val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

}
