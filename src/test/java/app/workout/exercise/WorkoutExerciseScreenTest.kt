/*
 * Opens WorkoutExerciseActivity the way the overview would, with workout t1 and no chosen
 * exercise, and drives it by taps. One test marks the first exercise done, puts the next one off
 * through the skip sheet, and checks the statuses in the session cache; the other starts and
 * pauses the timer. Looper time is advanced before each tap, and waitForMainLooper checks each
 * screen change by reading the exercise title.
 */
package app.workout.exercise

import alternatives.waitForMainLooper
import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.exercise.ExerciseStatus
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.workout2.WorkoutSessionCache
import java.util.concurrent.TimeUnit.SECONDS
import nl.syrirel.R
import nl.syrirel.app.workout.exercise.ExerciseDurationView
import nl.syrirel.app.workout.exercise.SkipWorkoutDialogFragment
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The guided session as the workout overview opens it: done moves on, "do it later" puts an exercise off. */
@RunWith(RobolectricTestRunner::class)
class WorkoutExerciseScreenTest : BackendStandInTest() {

    /** Workout t1's session as the overview opens it, shown on its first exercise. */
    private fun openSession(steps: (WorkoutExerciseActivity, () -> String) -> Unit) {
        logInAsMember()
        val opened = GlobalContext.get().get<ExerciseSessionRepository>().getTrainingsByKey("t1", null)
            .blockingFirst() as WorkoutExercises
        // The null is cast to Serializable so that putExtra resolves to a single overload; with no
        // exercise given, the screen opens on the first one.
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkoutExerciseActivity::class.java)
            .putExtra("workoutExercisesExtra", opened).putExtra("exerciseExtra", null as java.io.Serializable?)
        // use closes the controller after the steps, even when one fails.
        Robolectric.buildActivity(WorkoutExerciseActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            val title = { activity.findViewById<TextView>(R.id.exercise_title_text).text.toString() }
            waitForMainLooper("the first exercise", title) { title() == "Rowing" }
            steps(activity, title)
        }
    }

    @Test
    fun doneAndDoLaterMoveThroughTheExercises() = openSession { activity, title ->
        shadowOf(getMainLooper()).idleFor(1, SECONDS)
        activity.findViewById<android.view.View>(R.id.nextButton).performClick()
        waitForMainLooper("the next exercise", title) { title() == "Goblet squat" }

        shadowOf(getMainLooper()).idleFor(1, SECONDS)
        // On this screen, the previous button opens the skip options.
        activity.findViewById<android.view.View>(R.id.previousButton).performClick()
        waitForMainLooper("the skip options", { activity.supportFragmentManager.fragments }) {
            activity.supportFragmentManager.fragments.any { it is SkipWorkoutDialogFragment && it.view != null }
        }
        val sheet = activity.supportFragmentManager.fragments.first { it is SkipWorkoutDialogFragment } as DialogFragment
        shadowOf(getMainLooper()).idleFor(1, SECONDS)
        // The sheet's primary button puts the current exercise off.
        sheet.requireView().findViewById<android.view.View>(R.id.primaryButton).performClick()
        waitForMainLooper("the exercise after the one put off", title) { title() == "Lunge" }

        // Statuses are keyed by exercise name; if two exercises shared a name, the later one's
        // status would win.
        val statuses = GlobalContext.get().get<WorkoutSessionCache>().workoutsFlow()!!.exerciseGroups
            .flatMap { it.exercises }.associate { it.name to it.status }
        assertEquals(ExerciseStatus.COMPLETED, statuses["Rowing"])
        assertEquals(ExerciseStatus.POSTPONED, statuses["Goblet squat"])
    }

    @Test
    fun aSecondTapPausesTheTimer() = openSession { activity, _ ->
        val timer = activity.window.decorView.allViews.filterIsInstance<ExerciseDurationView>().single()
        val time = { timer.allViews.filterIsInstance<TextView>().single().text.toString() }

        // Rowing takes five minutes: a tap starts the countdown, a second one pauses it.
        shadowOf(getMainLooper()).idleFor(1, SECONDS)
        timer.allViews.filterIsInstance<ImageButton>().single().performClick()
        shadowOf(getMainLooper()).idleFor(3, SECONDS)
        timer.allViews.filterIsInstance<ImageButton>().single().performClick()
        val paused = time()
        // After three seconds running, the text has moved off its five-minute start.
        assertNotEquals("05:00", paused)
        shadowOf(getMainLooper()).idleFor(3, SECONDS)
        // Three more seconds while paused leave the text unchanged.
        assertEquals(paused, time())
    }
}
