/*
 * Wires the real lesson, venue and booking classes over an in-memory SQLite database and the given
 * HttpClient. Properties initialise in declaration order, each built from those above it. The
 * venue store feeds both the venue repository and the lesson store. The lesson repository is
 * shared by the book, cancel and update steps of the booking handler, so a booking shows up in
 * lessonStore and in the service's results. waitForMainLooper drives the main looper, where view
 * models work, until a condition holds.
 */
package alternatives

import android.content.Context
import android.os.Looper
import app.cache2.CacheControllerRegistry
import app.calendar2.NativeCalendarEvent
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.data.store2.SettingsStore
import app.database.AppDatabaseImpl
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
import app.updates.LocaleProvider
import app.venue.MediaLoader
import app.venue.VenueServiceImpl
import app.venue.remote.RemoteVenueRepository
import app.venue.specialist.PersistentVenueDataStore
import app.venue.specialist.VenueEntityMapper
import app.venue2.VenuesObserver
import booking.LessonBookingHandler
import fitness.performance.access.PerformanceRefresher
import io.ktor.client.HttpClient
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import lesson.BookLesson
import lesson.CancelLesson
import lesson.UpdateLesson
import membership.user.UserProfile
import org.robolectric.Shadows.shadowOf

/** The lesson and booking stack the lesson tests share, over an in-memory database and the backend stand-in. */
internal class LessonStack(context: Context, http: HttpClient) {
    /**
     * A null name gives an in-memory database, created from the schema; synchronous() lets the
     * Android driver run it.
     */
    val driver = AndroidSqliteDriver(AppDatabaseImpl.Schema.synchronous(), context, null)
    val db = AppDatabaseImpl(driver)
    val venueStore = PersistentVenueDataStore(
        db.lessonRepository, db.settingsRepository, db.membershipRepository, db.contractRepository,
        db.venueRepository, VenueEntityMapper, db.userRepository,
    )
    /**
     * Fetches venues over HTTP and writes them into venueStore.
     */
    val venues = RemoteVenueRepository(VenueServiceImpl(http, MediaLoader()), venueStore, CacheControllerRegistry())
    /**
     * The profile flow emits only null, so no venue id comes from a profile.
     */
    val venueId = UserVenueIdSource(object : FlowProvider { override fun invoke() = flowOf<UserProfile?>(null) })
    val lessonStore = PersistentLessonDataStore(
        lessonQueries = db.equipmentRepository, activityDetailQueries = db.bookingRepository,
        popularLessonQueries = db.specialistRepository, mapper = app.lesson.data.LessonMapper,
        activityEquipmentQueries = db.profileRepository, activityMachineQueries = db.checkInRepository,
        utilisationPredictionQueries = db.scheduleRepository, childAgeQueries = db.trackingRepository,
        venues = venueStore,
    )
    // The device calendar, without calendar permission: nothing is written to it.
    private val calendar = object : SettingsStore {
        // Removing and listening do nothing; the getters throw, so a read of this store fails the
        // test at once.
        override fun remove(key: String) = Unit
        override fun getSetting(key: String) = error("not used")
        override fun getDefault() = error("not used")
        override fun setListener(key: NativeCalendarEvent) = Unit
    }
    /**
     * Lessons are mapped with the venues observed through venueId and venues.
     */
    val service = LessonServiceImpl(http, LessonMapper, VenuesObserver(venueId, venues))
    /**
     * Combines the HTTP service, the local store and the calendar store for reads and bookings.
     */
    val lessons = PersistentLessonRepository(service, lessonStore, calendar, venueId, CacheControllerRegistry())
    /**
     * The update broadcast does nothing here.
     */
    val widgets = PerformanceRefresher(object : LocaleProvider { override fun sendUpdateBroadcast() = Unit })
    /**
     * Flags live in the context's shared preferences; the test sets CalendarPermissionShown
     * through this object.
     */
    val flags = PrefsFlagDataStore(context, FlowHolder(StateStore()))
    /**
     * Reads the same flags, so the flag set by the test applies to bookings.
     */
    val calendarSync = CalendarSyncRepository(context, flags)
    /**
     * Book, cancel and update all share one repository and one refresher.
     */
    val booking = LessonBookingHandler(
        BookLesson(lessons, widgets), CancelLesson(lessons, widgets), UpdateLesson(lessons, widgets),
        AppSessionState(calendarSync), BookingContextHolder(calendarSync),
    )
}

/** Runs the main looper, where the view models work, until [done] holds. */
fun waitForMainLooper(what: String, state: () -> Any?, done: () -> Boolean) {
    // A 20 second wall-clock limit for the whole wait.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        // Throws IllegalStateException that names what was awaited and its current state.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
        // Delayed work (the alternatives debounce) runs as the looper clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The real sleep gives work off the main looper, such as HTTP calls, time to progress.
        Thread.sleep(20)
    }
}
