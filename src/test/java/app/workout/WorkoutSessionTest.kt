package app.workout

import app.client.BackendStandInTest
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.calendar2.NativeCalendarEvent
import app.client.ApiConfig
import app.client.ClientInfo
import app.client.EmptyHolder
import app.client.KtorCreator
import app.client.RemoteErrorHandler
import app.client.RetryAction
import app.client.ServiceLocator
import app.client.TimetableRepository
import app.config.AppEnvironment
import app.config.LogSettings
import app.data.store2.SettingsStore
import app.exercise.ExerciseDuration
import app.exercise.ExerciseGroupType
import app.exercise.ExerciseSign
import app.exercise.ExerciseStatus
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.locale.OptionalValue
import app.loginevent.LoginEventParser
import app.settings.AsyncStringSource
import app.workout2.WorkoutSessionCache
import event.listener.StateListener
import exercisestatus.ExerciseStatusStore
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guided workout against the backend stand-in: open a template, fail a swap, skip an exercise, complete it. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionTest : BackendStandInTest() {

    /**
     * A settings store that returns empty OptionalValues for every read and does nothing on remove
     * or setListener.
     */
    private val noCalendar = object : SettingsStore {
        override fun remove(key: String) = Unit
        override fun getSetting(key: String) = OptionalValue<NativeCalendarEvent?>(null)
        override fun getDefault() = OptionalValue<List<NativeCalendarEvent>?>(null)
        override fun setListener(key: NativeCalendarEvent) = Unit
    }

    @Test
    fun opensATemplateSkipsAnExerciseAndCompletesTheWorkout() {
        // Signs in with a client that has no token and keeps the session id, which the workout
        // client below carries.
        val token = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
                .signIn("1000001", "1234AB", true).sessionId
        }
        val statuses = ExerciseStatusStore(ApplicationProvider.getApplicationContext())
        // One ExerciseStatusStore is shared by the mapper, the service and the repository.
        val service = WorkoutServiceImpl(client(token), WorkoutMapper(statuses), UserStore(), statuses, noCalendar)
        val session = WorkoutSessionCache()
        val repository = ExerciseSessionRepository(statuses, service, session)

        val opened = repository.getTrainingsByKey("t1", null).blockingFirst() as WorkoutExercises
        assertEquals(listOf(ExerciseGroupType.WARM_UP, ExerciseGroupType.MAIN, ExerciseGroupType.COOL_DOWN),
            opened.exerciseGroups.map { it.type })
        assertEquals(ExerciseSign("Cardio area", ExerciseSign.Color.BLUE), opened.exerciseGroups[0].exercises[0].sign)
        val squat = opened.exerciseGroups[1].exercises[0]
        assertEquals(ExerciseDuration.RepeatBased(12, 3), squat.duration)
        // No other exercise fits the squat's place: the failed swap reaches the session, which stays put.
        assertThrows(Throwable::class.java) { repository.getTrainingItems(opened, squat).blockingAwait() }

        // Passing false leaves the squat SKIPPED in the session cache, read back on the next line.
        repository.getTrainingState(squat, false).blockingAwait()
        assertEquals(ExerciseStatus.SKIPPED, session.workoutsFlow()!!.exerciseGroups[1].exercises[0].status)

        val statistics = repository.getTrainingPage(session.workoutsFlow()!!).blockingGet()
        // The count comes from the cached workout after the skip; the completed-screen test shows
        // a skipped exercise is left out of it.
        assertEquals(3, statistics.exerciseCount)
    }
}
