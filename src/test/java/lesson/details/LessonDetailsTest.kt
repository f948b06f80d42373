package lesson.details

import alternatives.waitForMainLooper
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.client.BackendStandInTest
import app.composeTexts
import app.isEnabled
import app.tapText
import app.textWidth
import app.ui.model2.BookingStatus
import app.ui.model2.LessonDetailsArgs
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.app.classes.schedule.ScheduleFragment
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * A class opened from the schedule tab shows its details (status, club and room, category), and a
 * booking the backend refuses (the class is full) is explained in the error dialog; a day-care class is booked
 * once each child has an age, and comes back booked with those ages.
 */
@RunWith(RobolectricTestRunner::class)
class LessonDetailsTest : BackendStandInTest() {

    override fun changeSeed(seed: JSONObject) {
        // A day-care class tomorrow at Centre: booking it asks how many children come and their ages.
        seed.getJSONArray("lessons").put(JSONObject("""{"id": "l20", "venue": "club-centre", "activity": "a-yoga", "day": 1, "time": "11:00",
            "minutes": 60, "instructor": "Eva", "class_type": "day_care", "capacity": 6, "taken": 1, "room": "Kids room"}"""))
        // A class whose description runs past the four lines the details show at first.
        seed.getJSONArray("activities").put(JSONObject("""{"id": "a-pilates", "name": "Pilates", "category": "body_and_mind", "subcategory": null,
            "description": "${"Slow, controlled moves for a strong core and a supple back. ".repeat(8)}", "imageUrl": "https://cdn.example/activities/pilates.jpg"}"""))
        seed.getJSONArray("lessons").put(JSONObject("""{"id": "l21", "venue": "club-centre", "activity": "a-pilates", "day": 2, "time": "10:00",
            "minutes": 45, "instructor": "Eva", "class_type": "class", "capacity": 12, "taken": 3, "room": "Studio 2"}"""))
    }

    /** Opens the details of the class [title], [day] days from today, from the schedule tab as a tap on its card does. */
    private fun openDetails(day: Int, title: String): LessonDetailsActivity {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun fragments(root: FragmentManager = main.supportFragmentManager): List<Fragment> =
            root.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // The tabs' graph is set once the app's start (MainViewModel.initMenu, run off the main thread) has sent its menu.
        waitForMainLooper("the tabs", { null }) { main.navController.currentDestination != null }
        main.navController.navigate(R.id.schedule)
        waitForMainLooper("the schedule", { null }) { fragments().any { it is ScheduleFragment && it.isResumed } }
        val schedule = (fragments().first { it is ScheduleFragment } as ScheduleFragment).scheduleViewModel

        val days = schedule.dayOptionsFlow.value
        waitForMainLooper("the day strip", { days.value }) { days.value.size > day }
        schedule.onScheduleDay(days.value[day])
        val state = schedule.filterOptions.value
        waitForMainLooper("the classes", { state.value }) { state.value.dataOrNull()?.lessons.orEmpty().any { it.title == title } }
        schedule.onLesson(state.value.dataOrNull()!!.lessons.first { it.title == title })
        // The app's start may have asked about push first.
        var intent: Intent? = null
        waitForMainLooper("lesson details", { null }) {
            intent = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == LessonDetailsActivity::class.java.name }
            intent != null
        }
        val details = Robolectric.buildActivity(LessonDetailsActivity::class.java, intent).setup().get()
        waitForMainLooper("the details", { composeTexts(details.window.decorView) }) { "Book class" in composeTexts(details.window.decorView) }
        return details
    }

    /** The first booking asks about calendar sync; the member leaves that screen and the booking goes on. */
    private fun leaveCalendarQuestion(details: LessonDetailsActivity) {
        waitForMainLooper("the calendar question", { null }) { shadowOf(details).peekNextStartedActivityForResult() != null }
        val question = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals(CalendarPermissionActivity::class.java.name, question.component?.className)
        Robolectric.buildActivity(CalendarPermissionActivity::class.java, question).setup().pause().stop().destroy()
        shadowOf(details).receiveResult(question, Activity.RESULT_CANCELED, null)
    }

    @Test
    fun detailsAreShownAndAFullClassIsRefused() {
        // A week from today the seed's Yoga class at Centre is full again.
        val details = openDetails(7, "Yoga")
        val root = details.window.decorView
        assertTrue(composeTexts(root).containsAll(listOf("Not booked", "Centre, Studio 2", "Body and mind")))
        // The sheet fills the activity (its box measured 0x0 and the details were drawn blank).
        assertTrue(textWidth(root, "Book class") > 0)

        tapText(root, "Book class")
        leaveCalendarQuestion(details)
        waitForMainLooper("the refusal", { null }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        waitForMainLooper("its texts", { composeTexts(dialog) }) { "This lesson is full" in composeTexts(dialog) }
        // Title, message and button, in that order.
        val texts = composeTexts(dialog)
        assertEquals(listOf("Sorry", "This lesson is full", "Try again"), texts.subList(texts.indexOf("Sorry"), texts.indexOf("Sorry") + 3))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongDescriptionExpandsAndCollapses() {
        val details = openDetails(2, "Pilates")
        val root = details.window.decorView
        // Cut at four lines, the text shows its toggle (wrapped text never overflowed its width, so none showed).
        waitForMainLooper("the toggle", { composeTexts(root) }) { runCatching { isEnabled(root, "Show more") }.getOrDefault(false) }
        tapText(root, "Show more")
        waitForMainLooper("the whole text", { composeTexts(root) }) { runCatching { isEnabled(root, "Show less") }.getOrDefault(false) }
        tapText(root, "Show less")
        waitForMainLooper("the cut text", { composeTexts(root) }) { "Show more" in composeTexts(root) }
    }

    @Test
    fun bookWaitsUntilEachChildHasAnAgeAndTheAgesAreBooked() {
        val details = openDetails(1, "Yoga")
        val root = details.window.decorView
        // One child is counted and has no age yet: Book waits (booking threw on the missing age).
        assertTrue("Child 1: - years" in composeTexts(root))
        assertFalse(isEnabled(root, "Book class"))
        tapText(root, "2")
        waitForMainLooper("the age", { composeTexts(root) }) { "Child 1: 2 years" in composeTexts(root) }
        assertTrue(isEnabled(root, "Book class"))

        // Booked, the class opened again has the child with that age (the backend answered with no ages booked).
        tapText(root, "Book class")
        leaveCalendarQuestion(details)
        val reopened = GlobalContext.get().get<LessonDetailsViewModel> { parametersOf(LessonDetailsArgs("l20")) }.lazyUiState.value
        waitForMainLooper("the booked class", { reopened.value }) { reopened.value.dataOrNull()?.bookingStatus == BookingStatus.Booked }
        val children = reopened.value.dataOrNull()!!.childOptions!!
        assertEquals(listOf(2), children.ageOptions.map { ages -> ages.firstOrNull { it.isSelected }?.value })
    }
}
