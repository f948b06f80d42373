package alternatives

import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.cache2.CacheControllerRegistry
import app.calendar2.NativeCalendarEvent
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.client.SessionStore
import app.data.store2.SettingsStore
import app.database.AppDatabaseImpl
import app.date.formatting.DateLabelFormatter
import app.domain.observe.UserVenueIdSource
import app.domain.profile.FlowProvider
import app.flag3.PrefsFlagDataStore
import app.flow.FlowHolder
import app.lesson.data.PersistentLessonDataStore
import app.lesson.mapping.LessonMapper
import app.lesson.mapping.LessonServiceImpl
import app.lesson2.Lesson
import app.lesson5.PersistentLessonRepository
import app.lessons.AlternativesArgs
import app.schedule.mapper2.LessonListMapper
import app.schedule3.LessonLabels
import app.settings.AppSessionState
import app.settings.BookingContextHolder
import app.settings.CalendarSyncRepository
import app.store.StateStore
import app.ui.theme.StyleResourceProvider
import app.updates.LocaleProvider
import app.venue.MediaLoader
import app.venue.VenueServiceImpl
import app.venue.remote.RemoteVenueRepository
import app.venue.specialist.PersistentVenueDataStore
import app.venue.specialist.VenueEntityMapper
import app.venue2.VenuesObserver
import booking.LessonBookingHandler
import callback.LessonLabelFormatter
import fitness.performance.access.PerformanceRefresher
import flags.Flag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import lesson.BookLesson
import lesson.CancelLesson
import lesson.LessonLoader
import lesson.LessonRemoteHolderOwner
import lesson.LessonSorter
import lesson.UpdateLesson
import membership.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 40: a booked class is swapped for another time of the same class at the same club. */
@RunWith(RobolectricTestRunner::class)
class AlternativeLessonSwapTest : BackendStandInTest() {

    /** Runs the main looper, where the view model works, until [done] holds. */
    private fun waitFor(what: String, state: () -> Any?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
            // Delayed work (the alternatives debounce) runs as the looper clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun bookedClassIsSwappedForTheSelectedAlternative() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper()).signIn("1000001", "1234AB", true)
        }
        val http = client(session.sessionId)
        val driver = AndroidSqliteDriver(AppDatabaseImpl.Schema.synchronous(), context, null)
        val db = AppDatabaseImpl(driver)
        val venueStore = PersistentVenueDataStore(
            db.lessonRepository, db.settingsRepository, db.membershipRepository, db.contractRepository,
            db.venueRepository, VenueEntityMapper, db.userRepository,
        )
        val venues = RemoteVenueRepository(VenueServiceImpl(http, MediaLoader()), venueStore, CacheControllerRegistry())
        val venueId = UserVenueIdSource(object : FlowProvider { override fun invoke() = flowOf<UserProfile?>(null) })
        val lessonStore = PersistentLessonDataStore(
            lessonQueries = db.equipmentRepository, activityDetailQueries = db.bookingRepository,
            popularLessonQueries = db.specialistRepository, mapper = app.lesson.data.LessonMapper,
            activityEquipmentQueries = db.profileRepository, activityMachineQueries = db.checkInRepository,
            utilisationPredictionQueries = db.scheduleRepository, childAgeQueries = db.trackingRepository,
            venues = venueStore,
        )
        // The device calendar, without calendar permission: nothing is written to it.
        val calendar = object : SettingsStore {
            override fun remove(key: String) = Unit
            override fun getSetting(key: String) = error("not used")
            override fun getDefault() = error("not used")
            override fun setListener(key: NativeCalendarEvent) = Unit
        }
        val service = LessonServiceImpl(http, LessonMapper, VenuesObserver(venueId, venues))
        val lessons = PersistentLessonRepository(service, lessonStore, calendar, venueId, CacheControllerRegistry())
        val widgets = PerformanceRefresher(object : LocaleProvider { override fun sendUpdateBroadcast() = Unit })
        val flags = PrefsFlagDataStore(context, FlowHolder(StateStore()))
        val calendarSync = CalendarSyncRepository(context, flags)
        val booking = LessonBookingHandler(
            BookLesson(lessons, widgets), CancelLesson(lessons, widgets), UpdateLesson(lessons, widgets),
            AppSessionState(calendarSync), BookingContextHolder(calendarSync),
        )
        val labels = object : LessonLabels {
            override fun formatTitle(lesson: Lesson) = lesson.activityDetails.name
            override fun formatSubtitle(lesson: Lesson) = lesson.instructor
            override fun emptyLabel() = ""
            override fun errorLabel() = ""
            override fun formatTime(lesson: Lesson) = (lesson.durationInSeconds / 60).toString()
            override fun joinLabels(input: String, other: String) = "$input $other"
        }
        val dates = DateLabelFormatter(SessionStore(), StyleResourceProvider())
        runBlocking {
            venues.observeVenues().first()
            // The member declined calendar sync before, so booking is not held up by the question.
            flags.setFlag(Flag.CalendarPermissionShown, true)
            booking.bookLesson("l4")
        }
        assertEquals(uistate.UiState.ListStateImpl(Unit), booking.uiScope.value)
        assertEquals(true, runBlocking { lessonStore.findByKey("l4") }?.isBooked)

        val viewModel = AlternativesViewModel(
            LessonLoader(lessons, LessonSorter()), LessonRemoteHolderOwner(lessons), booking,
            LessonListMapper(LessonLabelFormatter(dates, labels), dates),
            AlternativesArgs(currentLessonId = "l4", activityId = "a-spin", venueId = "club-centre"),
        )
        waitFor("the booked lesson", { viewModel.currentLesson.value }) { viewModel.currentLesson.value.dataOrNull()?.isBooked == true }
        waitFor("the alternatives", { viewModel.alternatives.value }) { viewModel.alternatives.value.dataOrNull()?.any { it.data.id == "l9" } == true }
        assertTrue(viewModel.alternatives.value.dataOrNull()!!.none { it.data.id == "l4" })

        viewModel.onSelect(viewModel.alternatives.value.dataOrNull()!!.first { it.data.id == "l9" })
        viewModel.submitBooking()
        waitFor("the swap", { booking.uiScope.value }) { runBlocking { lessonStore.findByKey("l9")?.isBooked == true } }

        val booked = runBlocking { service.getBookedLessons(booked = true, refresh = true) }.map { it.id }.sorted()
        assertEquals(listOf("l3", "l9"), booked)
        driver.close()
    }
}
