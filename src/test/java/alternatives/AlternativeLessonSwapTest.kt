/*
 * Runs a whole swap against the backend over HTTP. The test signs in, books lesson l4, then drives
 * AlternativesViewModel to select l9 and submit. It then checks both the backend's booked list and
 * the local lesson store. Steps run in order: venues are loaded before booking, and the calendar
 * flag is set before the first booking.
 */
package alternatives

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.client.SessionStore
import app.date.formatting.DateLabelFormatter
import app.lesson2.Lesson
import app.lessons.AlternativesArgs
import app.schedule.mapper2.LessonListMapper
import app.schedule3.LessonLabels
import app.ui.theme.StyleResourceProvider
import callback.LessonLabelFormatter
import flags.Flag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lesson.LessonLoader
import lesson.LessonRemoteHolderOwner
import lesson.LessonSorter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A booked class is swapped for another time of the same class at the same club; the old one is kept unbooked. */
@RunWith(RobolectricTestRunner::class)
class AlternativeLessonSwapTest : BackendStandInTest() {

    @Test
    fun bookedClassIsSwappedForTheSelectedAlternative() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Signs in with a client that has no session; the client made next carries the returned
        // session id for every later request.
        val session = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper()).signIn("1000001", "1234AB", true)
        }
        val http = client(session.sessionId)
        val stack = LessonStack(context, http)
        // Plain labels keep the mapping simple; formatTime gives whole minutes, e.g. 3600 seconds
        // becomes "60".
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
            // first() waits for one emission, so venue data is stored before any lesson is
            // fetched.
            stack.venues.observeVenues().first()
            // The member declined calendar sync before, so booking is not held up by the question.
            stack.flags.setFlag(Flag.CalendarPermissionShown, true)
            stack.booking.bookLesson("l4")
        }
        // ListStateImpl(Unit) is the "nothing pending, no error" state, so the booking finished
        // without failing.
        assertEquals(uistate.UiState.ListStateImpl(Unit), stack.booking.uiScope.value)
        assertEquals(true, runBlocking { stack.lessonStore.findByKey("l4") }?.isBooked)

        // Alternatives are other times of activity a-spin at club-centre, offered for the booked
        // lesson l4.
        val viewModel = AlternativesViewModel(
            LessonLoader(stack.lessons, LessonSorter()), LessonRemoteHolderOwner(stack.lessons), stack.booking,
            LessonListMapper(LessonLabelFormatter(dates, labels), dates),
            AlternativesArgs(currentLessonId = "l4", activityId = "a-spin", venueId = "club-centre"),
        )
        // The second lambda only feeds the timeout message; the third decides when waiting stops.
        waitForMainLooper("the booked lesson", { viewModel.currentLesson.value }) { viewModel.currentLesson.value.dataOrNull()?.isBooked == true }
        waitForMainLooper("the alternatives", { viewModel.alternatives.value }) { viewModel.alternatives.value.dataOrNull()?.any { it.data.id == "l9" } == true }
        // The booked lesson is not offered as its own alternative.
        assertTrue(viewModel.alternatives.value.dataOrNull()!!.none { it.data.id == "l4" })

        // The selection has to come before submitBooking, which books what is selected.
        viewModel.onSelect(viewModel.alternatives.value.dataOrNull()!!.first { it.data.id == "l9" })
        viewModel.submitBooking()
        // Waits on the store rather than the booking state, since the swap is done only once l9 is
        // stored as booked.
        waitForMainLooper("the swap", { stack.booking.uiScope.value }) { runBlocking { stack.lessonStore.findByKey("l9")?.isBooked == true } }

        // refresh = true asks the backend again; sorting makes the check independent of response
        // order.
        val booked = runBlocking { stack.service.getBookedLessons(booked = true, refresh = true) }.map { it.id }.sorted()
        // l3 was already booked for this account and stays booked; l4 is gone.
        assertEquals(listOf("l3", "l9"), booked)
        // The stored copy of the old class is no longer booked, so home's booked list drops it.
        assertEquals(false, runBlocking { stack.lessonStore.findByKey("l4") }?.isBooked)
        // Closes the in-memory database.
        stack.driver.close()
    }
}
