package app.workout.overview

import alternatives.waitForMainLooper
import android.os.Looper.getMainLooper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.client.BackendStandInTest
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import java.util.concurrent.TimeUnit.SECONDS
import nl.syrirel.R
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The workout overview opens, and starting the workout opens the guided session with its exercises. */
@RunWith(RobolectricTestRunner::class)
class WorkoutOverviewStartTest : BackendStandInTest() {

    @Test
    fun startOpensTheGuidedSession() {
        logInAsMember()
        val opened = GlobalContext.get().get<ExerciseSessionRepository>().getTrainingsByKey("t1", null)
            .blockingFirst() as WorkoutExercises
        val intent = WorkoutOverviewActivity.createIntent(ApplicationProvider.getApplicationContext(), opened.workout.convertToWorkout(), null)
        Robolectric.buildActivity(WorkoutOverviewActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            waitForMainLooper("the exercise list", { list.adapter?.itemCount }) { (list.adapter?.itemCount ?: 0) > 4 }
            shadowOf(getMainLooper()).idleFor(1, SECONDS)
            activity.findViewById<View>(R.id.button).performClick()
            waitForMainLooper("the guided session", { shadowOf(activity).peekNextStartedActivity() }) {
                shadowOf(activity).peekNextStartedActivity() != null
            }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(WorkoutExerciseActivity::class.java.name, started.component?.className)
            @Suppress("DEPRECATION")
            val exercises = started.getSerializableExtra("workoutExercisesExtra") as WorkoutExercises
            assertEquals(opened.exerciseGroups.map { it.id }, exercises.exerciseGroups.map { it.id })
        }
    }
}
