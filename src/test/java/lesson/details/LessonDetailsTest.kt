package lesson.details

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
import app.ui.theme.StyleResourceProvider
import flags.Flag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonRemoteHolderOwner
import org.junit.Assert.assertEquals
import app.classes.details.LessonLabelMapper
import app.schedule.ui.LessonLabelProvider
import app.ui.model2.BookingStatus
import app.ui.model2.LessonDetailsArgs
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: the details of a class are shown from the lesson store, and the class is booked there. */
@RunWith(RobolectricTestRunner::class)
class LessonDetailsTest : BackendStandInTest() {

    @Test
    fun detailsAreShownAndTheClassIsBooked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper()).signIn("1000001", "1234AB", true)
        }
        val http = client(session.sessionId)
        val stack = LessonStack(context, http)
        val dates = DateLabelFormatter(SessionStore(), StyleResourceProvider())
        runBlocking {
            stack.venues.observeVenues().first()
            stack.flags.setFlag(Flag.CalendarPermissionShown, true)
            // Stores the club's stack.lessons, l4 among them.
            stack.lessons.observeAlternativeLessons("a-spin", "club-centre").first { list -> list.any { it.id == "l4" } }
        }
        val viewModel = LessonDetailsViewModel(
            LessonRemoteHolderOwner(stack.lessons), stack.booking,
            RatingItemsFactory(LessonLabelMapper(dates, LessonLabelProvider(context)), dates),
            LessonDetailsArgs("l4"),
        )
        val state = viewModel.lazyUiState.value
        waitForMainLooper("the details", { state.value }) { state.value.dataOrNull() != null }
        val details = state.value.dataOrNull()!!
        assertEquals("l4", details.appointmentId)
        assertEquals(BookingStatus.Planned, details.bookingStatus)
        assertNotNull(details.locationLink)

        runBlocking { LessonBookContinuation(viewModel).invoke() }
        waitForMainLooper("the booking", { state.value }) { state.value.dataOrNull()?.bookingStatus == BookingStatus.Booked }
        assertEquals(true, runBlocking { stack.lessonStore.findByKey("l4") }?.isBooked)
        stack.driver.close()
    }
}
