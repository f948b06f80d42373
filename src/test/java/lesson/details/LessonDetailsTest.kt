package lesson.details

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
import app.lesson5.PersistentLessonRepository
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
import fitness.performance.access.PerformanceRefresher
import flags.Flag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import lesson.BookLesson
import lesson.CancelLesson
import lesson.LessonRemoteHolderOwner
import lesson.UpdateLesson
import membership.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.classes.details.LessonLabelMapper
import app.schedule.ui.LessonLabelProvider
import app.ui.model2.BookingStatus
import app.ui.model2.LessonDetailsArgs
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: the details of a class are shown from the lesson store, and the class is booked there. */
@RunWith(RobolectricTestRunner::class)
class LessonDetailsTest : BackendStandInTest() {

    /** Runs the main looper, where the view model works, until [done] holds. */
    private fun waitFor(what: String, state: () -> Any?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun detailsAreShownAndTheClassIsBooked() {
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
        val dates = DateLabelFormatter(SessionStore(), StyleResourceProvider())
        runBlocking {
            venues.observeVenues().first()
            flags.setFlag(Flag.CalendarPermissionShown, true)
            // Stores the club's lessons, l4 among them.
            lessons.observeAlternativeLessons("a-spin", "club-centre").first { list -> list.any { it.id == "l4" } }
        }
        val viewModel = LessonDetailsViewModel(
            LessonRemoteHolderOwner(lessons), booking,
            RatingItemsFactory(LessonLabelMapper(dates, LessonLabelProvider(context)), dates),
            LessonDetailsArgs("l4"),
        )
        val state = viewModel.lazyUiState.value
        waitFor("the details", { state.value }) { state.value.dataOrNull() != null }
        val details = state.value.dataOrNull()!!
        assertEquals("l4", details.appointmentId)
        assertEquals(BookingStatus.Planned, details.bookingStatus)
        assertNotNull(details.locationLink)

        runBlocking { LessonBookContinuation(viewModel).invoke() }
        waitFor("the booking", { state.value }) { state.value.dataOrNull()?.bookingStatus == BookingStatus.Booked }
        assertEquals(true, runBlocking { lessonStore.findByKey("l4") }?.isBooked)
        driver.close()
    }
}
