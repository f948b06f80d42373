package feedback2

import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.calendar2.NativeCalendarEvent
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.data.store2.SettingsStore
import app.error.ErrorHandler
import app.error.ErrorView
import app.error.ErrorWithActionException
import app.events.SimpleListener
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.feedback2.Compliment
import app.feedback2.FeedbackRating
import app.feedback2.Improvement
import app.locale.OptionalValue
import app.player.PlayerSessionState
import app.training.favorite.FavoriteTrainingStore
import app.viewstate.StateHolder
import app.wiring.ConverterBinding
import app.workout.UserStore
import app.workout.WorkoutMapper
import app.workout.WorkoutServiceImpl
import app.workout2.WorkoutSessionCache
import exercisestatus.ExerciseStatusStore
import androidx.test.core.app.ApplicationProvider
import feedback3.FeedbackArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import nl.syrirel.domain.training.model.Training
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workout.ScoreSet
import workout.WorkoutFeedback
import workout2.ReactiveWorkoutRepository

/** Rating a finished workout: the answers enable submit, and submitting sends the feedback. */
@RunWith(RobolectricTestRunner::class)
class WorkoutFeedbackTest : BackendStandInTest() {

    @Test
    fun ratesAWorkoutAndSendsTheFeedback() {
        val token = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
                .signIn("1000001", "1234AB", true).sessionId
        }
        val statuses = ExerciseStatusStore(ApplicationProvider.getApplicationContext())
        // A settings store that holds nothing: every read returns an empty OptionalValue and every
        // write is dropped.
        val noCalendar = object : SettingsStore {
            override fun remove(key: String) = Unit
            override fun getSetting(key: String) = OptionalValue<NativeCalendarEvent?>(null)
            override fun getDefault() = OptionalValue<List<NativeCalendarEvent>?>(null)
            override fun setListener(key: NativeCalendarEvent) = Unit
        }
        val service = WorkoutServiceImpl(client(token), WorkoutMapper(statuses), UserStore(), statuses, noCalendar)
        // blockingFirst waits for the first emission for workout t1, expected to be
        // WorkoutExercises; otherwise the cast fails the test.
        val opened = ExerciseSessionRepository(statuses, service, WorkoutSessionCache())
            .getTrainingsByKey("t1", null).blockingFirst() as WorkoutExercises
        val workout = opened.workout.convertToWorkout()

        // No favourites: trainings stays null and updates are ignored.
        val noFavorites = object : FavoriteTrainingStore {
            override val trainings = MutableStateFlow<List<Training>?>(null)
            override fun updateTrainingPlan(update: (List<Training>) -> List<Training>) = Unit
            override fun saveTrainingPlan(values: List<Training>) = Unit
        }
        // Set by the session's listener and by its state holder's reset, and checked at the end.
        var timelineReset = false
        var clockReset = false
        val session = PlayerSessionState(
            ReactiveWorkoutRepository(service, noFavorites, WorkoutSessionCache()),
            object : SimpleListener { override fun execute() { timelineReset = true } },
            object : StateHolder {
                override val state = MutableStateFlow(true)
                override fun reset() { clockReset = true }
            },
        )
        // Every error route throws AssertionError, so any error the handler reports fails the
        // test; isOffline returns false.
        val errors = object : ErrorView {
            override fun showConnectivityError() = throw AssertionError("connectivity")
            override fun showServerError() = throw AssertionError("server")
            override fun showMessage(message: String) = throw AssertionError(message)
            override fun showActionError(exception: ErrorWithActionException) = throw AssertionError(exception)
            override fun showDialog(title: String?, message: String?, buttonText: String?, action: (() -> Unit)?) =
                throw AssertionError("dialog")
            override fun isOffline() = false
        }
        val viewModel = FeedbackViewModel(
            session, ConverterBinding(null, null), ErrorHandler(errors), FeedbackState(),
            FeedbackArgs(workout, null), Clock.System,
        )

        // A workout is rated with a like and a difficulty; only then may the member submit.
        viewModel.feedbackState.classFeedback = FeedbackRating.Liked
        // Called after each answer: with only the like set, submit is expected off, and with the
        // difficulty as well, on; these give the first two recorded events.
        viewModel.updateSubmitEnabled()
        viewModel.feedbackState.workoutFeedback = ScoreSet.JUST_RIGHT
        viewModel.updateSubmitEnabled()
        val feedback = WorkoutFeedback(true, ScoreSet.JUST_RIGHT, 80, "Good pace", Clock.System.now())
        runBlocking { viewModel.submitWorkoutFeedback(workout, feedback) }

        val seen = mutableListOf<String>()
        val view = object : FeedbackView {
            override fun showCategories(categories: LinkedHashSet<Compliment>) { seen += "categories" }
            override fun showFilters(filters: LinkedHashSet<Improvement>) { seen += "filters" }
            override fun showRating(score: Int) { seen += "rating" }
            override fun showLoading() { seen += "loading" }
            override fun setSubmitEnabled(enabled: Boolean) { seen += "submit $enabled" }
            override fun showErrorMessage(textResId: Int) { seen += "error" }
            override fun close() { seen += "sent" }
            override fun onDismiss() { seen += "dismissed" }
        }
        // Each view event is a function of the view; take(4) ends collection after four events so
        // toList returns, and each event is then applied to the recorder in order.
        runBlocking { viewModel.viewEvents.asFlow().take(4).toList() }.forEach { it(view) }
        assertEquals(listOf("submit false", "submit true", "sent", "dismissed"), seen)
        // Submitting ran both the timeline listener and the state holder's reset.
        assertEquals(true, timelineReset && clockReset)
    }
}
