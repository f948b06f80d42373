package performance

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.lesson.mapping.GoalStore
import app.performance3.MuscleImagesFactory
import app.performance3.PerformanceServiceImpl
import app.workout.WorkoutMapper
import app.zone2.AmsterdamTimeZone
import app.awards3.AwardsStringProvider
import app.domain.profile.BoolSource
import app.invoice.ui2.GuestModeState
import app.invoice.ui2.HeadlineState
import app.livedata.UiState
import awards.AwardsDependencies
import awards.AwardMapper as AwardUiMapper
import awards.AwardsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import exercisestatus.ExerciseStatusStore
import history3.HistoryServiceImpl
import history3.ResponseMappers
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.RemoteSourceAdapter
import remote.awards.AwardMapper
import remote.awards.AwardsServiceImpl
import video.BraviVelMapper

/** The member's week in numbers, training history and awards, read from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PerformanceHistoryAwardsTest : BackendStandInTest() {

    @Test
    fun weekHistoryAndAwardsOfTheMember() = runBlocking<Unit> {
        // Sign-in runs on a client without a session, and the returned sessionId is handed to
        // client(token) for each later call.
        val token = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true).sessionId
        // The date is taken in the Amsterdam zone, so the week and month asked for are those of
        // the member's local calendar.
        val visitDay = Clock.System.todayIn(AmsterdamTimeZone.amsterdamZone).minus(DatePeriod(days = 2))

        // The statistics hold one entry per day of the week that contains visitDay.
        val week = PerformanceServiceImpl(client(token), MuscleImagesFactory).execute(visitDay).selectedWeeklyTimeInClub
        assertEquals(7, week.weeklyTimeStatistics.size)
        // At least 75, not exactly, because other visits that week may add minutes.
        assertTrue(week.hasCheckedIn && week.totalNumberOfMinutes >= 75)

        val statuses = ExerciseStatusStore(ApplicationProvider.getApplicationContext())
        val mappers = ResponseMappers(BraviVelMapper(), WorkoutMapper(statuses), GoalStore())
        // single() fails unless the bookings for visitDay come back as exactly one month.
        val month = HistoryServiceImpl(client(token), mappers).loadBookings(visitDay).months.single()
        assertTrue(month.checkIns.any { it.venueName == "Centre" && it.duration == 75.minutes })

        val awards = RemoteSourceAdapter(AwardsServiceImpl(client(token), AwardMapper())).fetchScheduleSummary()
        // The categories are compared in the order the backend returns them.
        assertEquals(listOf("Visits", "Workouts"), awards.categories.map { it.title })
        assertEquals(1, awards.count)

        // The awards screen's view model groups them: the count, then each category's title and
        // its rows of up to three awards.
        val notGuest = object : BoolSource { override fun invoke() = false }
        val strings = AwardsStringProvider(ApplicationProvider.getApplicationContext())
        val viewModel = AwardsViewModel(notGuest, AwardsServiceImpl(client(token), AwardMapper()), AwardsDependencies(AwardUiMapper(), strings))
        viewModel.loadItems()
        // The first emission may hold only the headline, so this waits for a list with more than
        // one item.
        val items = withTimeout(10_000) { viewModel.itemsFlow.first { it.size > 1 } }
        assertEquals(HeadlineState.TotalCount("1"), items.first())
        assertEquals(listOf("Visits", "Workouts"), items.filterIsInstance<HeadlineState.Headline>().map { it.title })
        // Each category needs its award count divided by three, rounded up, in rows: 4 awards give
        // (4+2)/3 = 2 rows, and 3 give 1.
        assertEquals(awards.categories.sumOf { (it.awards.size + 2) / 3 }, items.filterIsInstance<GuestModeState.Row>().size)
        // Loading ends in IdleState, not an error, once the items are out.
        withTimeout(10_000) { viewModel.uiState.first { it == UiState.IdleState } }
    }

    @Test
    fun awardsThatFailToLoadShowAnError() = runBlocking<Unit> {
        val token = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true).sessionId
        // The backend is gone, as with no network.
        tearDown()
        val notGuest = object : BoolSource { override fun invoke() = false }
        val strings = AwardsStringProvider(ApplicationProvider.getApplicationContext())
        val viewModel = AwardsViewModel(notGuest, AwardsServiceImpl(client(token), AwardMapper()), AwardsDependencies(AwardUiMapper(), strings))
        viewModel.loadItems()
        // The error reaches the state on the main thread.
        withTimeout(10_000) { while (viewModel.uiState.value !is UiState.ErrorState) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
    }
}
