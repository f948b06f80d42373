package app.home.popular

import alternatives.LessonStack
import alternatives.waitForMainLooper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.client.SessionStore
import app.date.formatting.DateLabelFormatter
import app.domain.observe.CurrentContractObserver
import app.domain.observe.DateContractChecker
import app.domain.profile.FlowProvider
import app.ui.theme.StyleResourceProvider
import flags.Flag
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import membership.user.Contract
import membership.user.ContractStatus
import membership.user.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The popular group lessons on home come from the backend stand-in, and one is booked from its card. */
@RunWith(RobolectricTestRunner::class)
class HomePopularLessonsViewModelTest : BackendStandInTest() {

    @Test
    fun popularLessonsAreListedAndOneIsBooked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = runBlocking {
            // The sign-in itself runs on a client without a session; the session id it returns is
            // what the lesson stack's client then carries.
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper()).signIn("1000001", "1234AB", true)
        }
        val stack = LessonStack(context, client(session.sessionId))
        val member = UserProfile(
            "1000001", "Sam", "", "Member", "0600000000", null, "card", "club-centre", null,
            isCheckedIn = false, hasYanga = false, showYangaBanner = false, showEvriBexBanner = false,
            isDayPassUser = false, hasGroupLessons = true, workoutSeriesAreEnabled = true, weeklyGoal = null,
            contracts = listOf(Contract("All in", LocalDate(2020, 1, 1), null, "monthly", ContractStatus.Current)),
        )
        // The profile flow emits this one member, and the contract observer reads the member
        // through it.
        val profile = object : FlowProvider { override fun invoke() = flowOf<UserProfile?>(member) }
        val viewModel = HomePopularLessonsViewModel(
            stack.lessons, DateLabelFormatter(SessionStore(), StyleResourceProvider()),
            CurrentContractObserver(profile, DateContractChecker, Clock.System), stack.booking,
        )
        runBlocking {
            // The member declined calendar sync before, so booking is not held up by the question.
            stack.flags.setFlag(Flag.CalendarPermissionShown, true)
            viewModel.refresh()
        }
        // The list arrives through the main looper after the refresh, so the test waits for at
        // least one entry instead of reading it at once.
        waitForMainLooper("the popular lessons", { viewModel.state.value }) { viewModel.state.value.dataOrNull()?.isNotEmpty() == true }

        // The busiest classes come first; the first one with a free spot is booked.
        val lesson = viewModel.state.value.dataOrNull()!!.first { runBlocking { stack.lessonStore.findByKey(it.id) }!!.availableSpots > 0 }
        viewModel.onBookLesson(lesson)
        // The wait watches the stored lesson, looked up again by id, until it reads booked; the
        // booking's UI state is what a timeout reports.
        waitForMainLooper("the booking", { stack.booking.uiScope.value }) { runBlocking { stack.lessonStore.findByKey(lesson.id) }?.isBooked == true }
        // Success shows as a ListStateImpl holding Unit.
        assertEquals(uistate.UiState.ListStateImpl(Unit), viewModel.bookLesson.value)
        stack.driver.close()
    }
}
