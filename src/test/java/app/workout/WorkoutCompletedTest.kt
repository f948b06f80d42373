package app.workout

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.client.BackendStandInTest
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.livedata.UiState
import app.workout.session.WorkoutExerciseNavigator
import app.workout.session.WorkoutExploreListener
import app.workout.session.WorkoutViewModel
import app.workout2.WorkoutSessionCache
import nl.syrirel.R
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.feedback.FeedbackActivity
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import workout.CompletedWorkoutStatistics
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen after a finished workout: its numbers, then the way on to rating it. */
@RunWith(RobolectricTestRunner::class)
class WorkoutCompletedTest : BackendStandInTest() {

    /** Completes the first workout of the member against the stand-in and opens its completed screen. */
    private fun completedScreen(): Pair<WorkoutCompletedActivity, Pair<WorkoutExercises, CompletedWorkoutStatistics>> {
        logInAsMember()
        val sessions = GlobalContext.get().get<ExerciseSessionRepository>()
        val opened = sessions.getTrainingsByKey("t1", null).blockingFirst() as WorkoutExercises
        // The first exercise of the second group is passed with false; the session test shows this
        // leaves it SKIPPED in the session cache.
        sessions.getTrainingState(opened.exerciseGroups[1].exercises[0], false).blockingAwait()
        // Statistics come from the workout as cached after that change, so they reflect the skip.
        val statistics = sessions.getTrainingPage(GlobalContext.get().get<WorkoutSessionCache>().workoutsFlow()!!).blockingGet()

        // A bare AppCompatActivity serves only as the context for building the intent.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val intent = WorkoutCompletedActivity.createIntent(caller, opened.workout.convertToWorkout(), statistics)
        val screen = Robolectric.buildActivity(WorkoutCompletedActivity::class.java, intent).setup().get()
        // A device's clock has run since boot; the buttons take taps half a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return screen to (opened to statistics)
    }

    @Test
    fun showsTheWorkoutsNumbersAndOpensTheFeedbackForm() {
        val (screen, workout) = completedScreen()
        val (opened, statistics) = workout
        assertEquals("${statistics.durationInMinutes} minutes", screen.findViewById<TextView>(R.id.durationText).text.toString())

        screen.findViewById<android.view.View>(R.id.continueButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Continuing starts the feedback form, whose workout extra must carry the opened workout's
        // name, and closes this screen.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, next.component?.className)
        assertEquals(opened.workout.name, (next.getSerializableExtra("workoutExtra") as nl.syrirel.domain.training.model.WorkoutSerial).name)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theNumbersLeaveOutTheExerciseSkipped() {
        logInAsMember()
        val sessions = GlobalContext.get().get<ExerciseSessionRepository>()
        val opened = sessions.getTrainingsByKey("t1", null).blockingFirst() as WorkoutExercises
        // partition splits every exercise into the one at group 1, index 0 and all the rest;
        // single() fails unless exactly one exercise equals it.
        val (skipped, done) = opened.exerciseGroups.flatMap { it.exercises }.partition { it == opened.exerciseGroups[1].exercises[0] }
        sessions.getTrainingState(skipped.single(), false).blockingAwait()
        done.forEach { sessions.getTrainingFlow(it).blockingAwait() }

        // The exercise screen's view model completes the workout once its last exercise is done.
        val viewModel = GlobalContext.get().get<WorkoutViewModel>()
        // The navigator wraps the cached workout, which already carries the skip and the
        // completions.
        viewModel.workoutState.activeWorkout = WorkoutExerciseNavigator(GlobalContext.get().get<WorkoutSessionCache>().workoutsFlow()!!)
        viewModel.goToNextExercise()
        var waited = 0
        // Polls at most 500 times, idling the main looper and sleeping 10 ms each round, so it
        // gives up after roughly five seconds plus idle time.
        while (viewModel.state.value != UiState.LoadingState && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        var statistics: CompletedWorkoutStatistics? = null
        // The first event is a function of a listener; calling it with this listener captures the
        // statistics passed to onSeriesSelected.
        runBlocking { viewModel.events.asFlow().first() }(object : WorkoutExploreListener {
            override fun onSeriesSelected(workout: Workout, workoutStatistics: CompletedWorkoutStatistics?, item: ExploreSeriesUIModel?) {
                statistics = workoutStatistics
            }
        })
        // Only the completed exercises count: with one skipped, the count equals the size of the
        // rest.
        assertEquals(done.size, statistics?.exerciseCount)
    }

    @Test
    fun leavingAfterTheFirstWorkoutCelebratesItsNewAward() {
        val (screen, _) = completedScreen()

        screen.onBackPressedDispatcher.onBackPressed()
        // The award check runs against the stand-in; the screen closes once it has answered.
        var waited = 0
        // The same bounded poll as above, here until the screen starts finishing.
        while (!screen.isFinishing && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(screen.isFinishing)
        // Before closing, the screen started the award activity.
        assertEquals(LanvoVikActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
