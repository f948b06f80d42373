package performance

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
import remote.RemoteSourceAdapter
import remote.awards.AwardMapper
import remote.awards.AwardsServiceImpl
import video.BraviVelMapper

/** The member's week in numbers, training history and awards, read from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PerformanceHistoryAwardsTest : BackendStandInTest() {

    @Test
    fun weekHistoryAndAwardsOfTheMember() = runBlocking {
        val token = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true).sessionId
        val visitDay = Clock.System.todayIn(AmsterdamTimeZone.amsterdamZone).minus(DatePeriod(days = 2))

        val week = PerformanceServiceImpl(client(token), MuscleImagesFactory).execute(visitDay).selectedWeeklyTimeInClub
        assertEquals(7, week.weeklyTimeStatistics.size)
        assertTrue(week.hasCheckedIn && week.totalNumberOfMinutes >= 75)

        val statuses = ExerciseStatusStore(ApplicationProvider.getApplicationContext())
        val mappers = ResponseMappers(BraviVelMapper(), WorkoutMapper(statuses), GoalStore())
        val month = HistoryServiceImpl(client(token), mappers).loadBookings(visitDay).months.single()
        assertTrue(month.checkIns.any { it.venueName == "Centre" && it.duration == 75.minutes })

        val awards = RemoteSourceAdapter(AwardsServiceImpl(client(token), AwardMapper())).fetchScheduleSummary()
        assertEquals(listOf("Visits", "Workouts"), awards.categories.map { it.title })
        assertEquals(1, awards.count)
    }
}
