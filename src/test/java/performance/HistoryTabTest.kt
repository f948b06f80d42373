package performance

import android.os.Looper
import java.time.Duration
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.client.BackendStandInTest
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.workout2.WorkoutSessionCache
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.performance.history.HistoryFragment
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import schedule.list.FeedItem
import schedule.list.ListBody
import training2.TrainingRepository

/** The History tab of the performance screen, opened by its link: the month's trainings load, and a workout opens its overview; the next page adds an older month below. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest : BackendStandInTest() {

    private fun waitFor(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("state not reached")
    }

    /** A link to the performance tab's history opens the main screen (the tab, its overview, then History). */
    private fun openHistory(): Pair<MainActivity, HistoryFragment> {
        ShadowChoreographer.setPaused(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sc://performance/history"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        fun fragments(root: FragmentManager): List<Fragment> = root.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        waitFor { fragments(activity.supportFragmentManager).any { it is HistoryFragment && it.isResumed } }
        return activity to fragments(activity.supportFragmentManager).first { it is HistoryFragment } as HistoryFragment
    }

    override fun changeSeed(seed: JSONObject) {
        // A check-in four months back: older than the months the history opens with.
        seed.getJSONObject("member").getJSONArray("checkins")
            .put(JSONObject("""{"id": "c3", "venue": "club-north", "days_ago": 120, "time": "09:00", "minutes": 45}"""))
    }

    @Test
    fun historyListsTheFinishedWorkoutAndOpensIt() {
        logInAsMember()
        val sessions = GlobalContext.get().get<ExerciseSessionRepository>()
        val opened = sessions.getTrainingsByKey("t1", null).blockingFirst() as WorkoutExercises
        // A session as the exercise screen leaves it: one exercise skipped, then completed.
        sessions.getTrainingState(opened.exerciseGroups[1].exercises[0], false).blockingAwait()
        sessions.getTrainingPage(GlobalContext.get().get<WorkoutSessionCache>().workoutsFlow()!!).blockingGet()

        val (activity, history) = openHistory()

        fun workouts() = history.uiViewModel.listState.value
            .mapNotNull { (it as? ListBody.TrainingBody)?.content as? FeedItem.WorkoutUIModel }
        waitFor { workouts().isNotEmpty() }
        assertEquals(opened.workout.name, workouts().single().workout.name)
        // The month's check-ins read with their club.
        assertTrue(history.uiViewModel.listState.value.any { ((it as? ListBody.TrainingBody)?.content as? FeedItem.CheckInUIModel)?.title == "Check-in at Centre" })
        // A like on the workout makes its template a favourite at the backend.
        history.uiViewModel.onLikeClicked(workouts().single())
        val favourites = GlobalContext.get().get<TrainingRepository>()
        waitFor { runBlocking { favourites.refresh(); favourites.observeTrainings().first() }.any { it.id == "t1" } }
        // The row's heart follows the like, so a second tap removes the favourite.
        waitFor { workouts().single().isFavorite }
        history.uiViewModel.onLikeClicked(workouts().single())
        waitFor { runBlocking { favourites.refresh(); favourites.observeTrainings().first() }.none { it.id == "t1" } }

        history.uiViewModel.onItemClicked(workouts().single())
        // Other screens the main screen started before (such as the push prompt) come first.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == WorkoutOverviewActivity::class.java.name } }
    }

    @Test
    fun theNextPageAddsTheOlderMonthBelowTheRecentOnes() {
        logInAsMember()
        val history = openHistory().second
        fun checkIns() = history.uiViewModel.listState.value
            .mapNotNull { ((it as? ListBody.TrainingBody)?.content as? FeedItem.CheckInUIModel)?.id }
        waitFor { checkIns().size == 2 }
        // As the list's load-more button does: the older month follows the months shown, newest first.
        history.uiViewModel.loadNextPage()
        waitFor { checkIns().size == 3 }
        assertEquals(listOf("c1", "c2", "c3"), checkIns())
    }
}
