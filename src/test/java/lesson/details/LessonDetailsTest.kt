package lesson.details

import alternatives.waitForMainLooper
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.client.BackendStandInTest
import app.composeTexts
import app.tapText
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.app.classes.schedule.ScheduleFragment
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Job 39: a class opened from the schedule tab shows its details (status, club and room, category), and a
 * booking the backend refuses (the class is full) is explained in the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LessonDetailsTest : BackendStandInTest() {

    @Test
    fun detailsAreShownAndAFullClassIsRefused() {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun fragments(root: FragmentManager = main.supportFragmentManager): List<Fragment> =
            root.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        waitForMainLooper("the tabs", { null }) { fragments().any { it is NavHostFragment } }
        fragments().filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.schedule)
        waitForMainLooper("the schedule", { null }) { fragments().any { it is ScheduleFragment && it.isResumed } }
        val schedule = (fragments().first { it is ScheduleFragment } as ScheduleFragment).scheduleViewModel

        // A week from today the seed's Yoga class at Centre is full again.
        val days = schedule.dayOptionsFlow.value
        waitForMainLooper("the day strip", { days.value }) { days.value.size > 7 }
        schedule.onScheduleDay(days.value[7])
        val state = schedule.filterOptions.value
        waitForMainLooper("the classes", { state.value }) { state.value.dataOrNull()?.lessons.orEmpty().any { it.title == "Yoga" } }
        schedule.onLesson(state.value.dataOrNull()!!.lessons.first { it.title == "Yoga" })
        // The app's start may have asked about push first.
        var intent: Intent? = null
        waitForMainLooper("lesson details", { null }) {
            intent = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == LessonDetailsActivity::class.java.name }
            intent != null
        }

        val details = Robolectric.buildActivity(LessonDetailsActivity::class.java, intent).setup().get()
        val root = details.window.decorView
        waitForMainLooper("the details", { composeTexts(root) }) { "Book class" in composeTexts(root) }
        assertTrue(composeTexts(root).containsAll(listOf("Not booked", "Centre, Studio 2", "Body and mind")))

        tapText(root, "Book class")
        // The first booking asks about calendar sync; the member leaves that screen and the booking goes on.
        waitForMainLooper("the calendar question", { null }) { shadowOf(details).peekNextStartedActivityForResult() != null }
        val question = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals(CalendarPermissionActivity::class.java.name, question.component?.className)
        Robolectric.buildActivity(CalendarPermissionActivity::class.java, question).setup().pause().stop().destroy()
        shadowOf(details).receiveResult(question, Activity.RESULT_CANCELED, null)
        waitForMainLooper("the refusal", { null }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        waitForMainLooper("its texts", { composeTexts(dialog) }) { "This lesson is full" in composeTexts(dialog) }
        // Title, message and button, in that order.
        val texts = composeTexts(dialog)
        assertEquals(listOf("Sorry", "This lesson is full", "Try again"), texts.subList(texts.indexOf("Sorry"), texts.indexOf("Sorry") + 3))
    }
}
