package app.workout.overview

import alternatives.waitForMainLooper
import android.os.Looper.getMainLooper
import android.view.View
import app.client.BackendStandInTest
import app.exercise.WorkoutExercises
import app.workout2.WorkoutSessionCache
import explore.awaitTexts
import explore.openExploreTab
import explore.tapRowOf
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

/**
 * A workout opened from the explore tab's popular trainings (a template, not yet the member's own
 * workout): its overview lists the exercises, and starting it opens the guided session with the
 * workout the backend opened for the member.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutOverviewStartTest : BackendStandInTest() {

    @Test
    fun startOpensTheGuidedSession() {
        logInAsMember()
        val (explore, _) = openExploreTab()
        tapRowOf(awaitTexts(explore, "Popular").first())
        awaitTexts(explore, "3 trainings")
        // The trainings follow below the header, as a finger scrolling the list shows them.
        val trainings = explore.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        fun row() = arrayListOf<View>().also { explore.window.decorView.findViewsWithText(it, "Legs for starters", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }
        while (row() == null && trainings.canScrollVertically(1)) { trainings.scrollBy(0, 100); shadowOf(getMainLooper()).idle() }
        tapRowOf(row()!!)
        val intent = shadowOf(explore).nextStartedActivity
        assertEquals(WorkoutOverviewActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(WorkoutOverviewActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            // The loaded exercises, not the workout shown at first without them.
            waitForMainLooper("the exercise list", { list.adapter?.itemCount }) {
                arrayListOf<View>().also { list.findViewsWithText(it, "Rowing", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
            shadowOf(getMainLooper()).idleFor(1, SECONDS)
            activity.findViewById<View>(R.id.button).performClick()
            waitForMainLooper("the guided session", { shadowOf(activity).peekNextStartedActivity() }) {
                shadowOf(activity).peekNextStartedActivity() != null
            }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(WorkoutExerciseActivity::class.java.name, started.component?.className)
            @Suppress("DEPRECATION")
            val exercises = started.getSerializableExtra("workoutExercisesExtra") as WorkoutExercises
            val opened = GlobalContext.get().get<WorkoutSessionCache>().workoutsFlow()!!
            assertEquals(opened.workout.id, exercises.workout.id)
            assertEquals(opened.exerciseGroups.map { it.id }, exercises.exerciseGroups.map { it.id })
        }
    }
}
