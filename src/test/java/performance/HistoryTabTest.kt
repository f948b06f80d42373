package performance

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.client.BackendStandInTest
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.workout2.WorkoutSessionCache
import nl.syrirel.R
import nl.syrirel.app.performance.history.HistoryFragment
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedule.list.FeedItem
import schedule.list.ListBody

/** The History tab of the performance screen: the month's trainings load, and a workout opens its overview. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest : BackendStandInTest() {

    private fun waitFor(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("state not reached")
    }

    @Test
    fun historyListsTheFinishedWorkoutAndOpensIt() {
        logInAsMember()
        val sessions = GlobalContext.get().get<ExerciseSessionRepository>()
        val opened = sessions.getTrainingsByKey("t1", null).blockingFirst() as WorkoutExercises
        // A session as the exercise screen leaves it: one exercise skipped, then completed.
        sessions.getTrainingState(opened.exerciseGroups[1].exercises[0], false).blockingAwait()
        sessions.getTrainingPage(GlobalContext.get().get<WorkoutSessionCache>().workoutsFlow()!!).blockingGet()

        // The performance tab's graph, entered at its History destination.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.performance_navigation)
        graph.setStartDestination(R.id.historyFragment)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val history = host.childFragmentManager.fragments.single() as HistoryFragment

        fun workouts() = history.uiViewModel.listState.value
            .mapNotNull { (it as? ListBody.TrainingBody)?.content as? FeedItem.WorkoutUIModel }
        waitFor { workouts().isNotEmpty() }
        assertEquals(opened.workout.name, workouts().single().workout.name)

        history.uiViewModel.onItemClicked(workouts().single())
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WorkoutOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
