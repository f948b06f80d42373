/*
 * Carries out navigation requests from the workout-completed screen on the given activity.
 * Completing a workout opens feedback and closes this screen, closing just finishes it, and awards
 * open on top of it.
 */
package workoutcompleted

import android.app.Activity
import android.content.Intent
import app.lanvovik.LanvoVikUIModel
import app.training.completed.WorkoutCompletedListener
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.feedback.FeedbackActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial

internal class ActivityNavigator(
    private val activity: Activity
) : WorkoutCompletedListener {
    override fun onWorkoutCompleted(workout: Workout) {
        activity.apply {
            // The workout goes wrapped in WorkoutSerial under the workoutExtra key; finish runs
            // after the start so returning from feedback does not come back here.
            val feedbackIntent = Intent(this, FeedbackActivity::class.java)
            feedbackIntent.putExtra("workoutExtra", WorkoutSerial(workout))
            startActivity(feedbackIntent)
            finish()
        }
    }

    override fun close() {
        activity.finish()
    }

    override fun showAwards(lanvoVik: LanvoVikUIModel) {
        activity.apply {
            startActivity(LanvoVikActivity.createIntent(this, lanvoVik))
        }
    }
}
