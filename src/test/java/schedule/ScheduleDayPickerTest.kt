package schedule

import alternatives.waitForMainLooper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.client.BackendStandInTest
import app.composeTexts
import app.fragments
import app.tapSwitch
import app.tapText
import app.textContrast
import app.ui.model2.BookingStatus
import app.ui.text.UiText
import nl.syrirel.app.R
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.classes.schedule.ScheduleFragment
import nl.syrirel.app.home.navigation.HomeNavigationFragment
import java.time.LocalDate
import nl.syrirel.app.outofcontract.OutOfContractCTAActivity
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The schedule tab's day picker: its tiles show the days, and tapping one selects that day; a day
 * outside the member's contract offers the memberships; a day without classes at the member's club
 * offers the home page, and its button opens the home tab; with a category or available only chosen it also offers to clear them.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleDayPickerTest : BackendStandInTest() {

    private fun waitFor(check: () -> Boolean) = waitForMainLooper("the schedule", { null }, check)

    // The member's contract ends three days from today; the member booked the class an hour from now.
    override fun changeSeed(seed: JSONObject) {
        seed.getJSONArray("bookings").put("l11")
        seed.getJSONObject("member").getJSONArray("contracts").getJSONObject(0).put("end_date", LocalDate.now().plusDays(3).toString())
    }

    @Test
    fun tappingADayTileSelectsThatDayAndAnEmptyDayLeadsHome() {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun fragments(root: FragmentManager = activity.supportFragmentManager): List<Fragment> =
            root.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // The tabs' graph is set once the app's start (MainViewModel.initMenu, run off the main thread) has sent its menu.
        waitFor { activity.navController.currentDestination != null }
        // As the bottom navigation's schedule item does.
        activity.navController.navigate(R.id.schedule)
        waitFor { fragments().any { it is ScheduleFragment && it.isResumed } }
        val schedule = fragments().first { it is ScheduleFragment } as ScheduleFragment
        // Today's booked class an hour from now has its check-in window ahead: it is not closed.
        val today = schedule.scheduleViewModel.filterOptions.value
        waitFor { today.value.dataOrNull() != null }
        assertFalse(today.value.dataOrNull()!!.lessons.any { it.availability == "Check-in closed" })

        fun days() = schedule.scheduleViewModel.dayOptionsFlow.value.value
        waitFor { days().size > 1 }
        val second = days()[1]
        val label = (second.dayOfMonth as UiText.GreetingState).text
        waitFor { label in composeTexts(activity.window.decorView) }

        tapText(activity.window.decorView, label)
        waitFor { days().single { it.isSelected }.date == second.date }
        assertTrue(days().first { it.date == second.date }.isSelected)
        assertFalse("Outside your contract" in composeTexts(activity.window.decorView))

        // The seed has no classes at the member's club five days from now, a day after the contract: the header
        // action offers the memberships. No category is chosen, so there is none to clear.
        tapText(activity.window.decorView, (days()[5].dayOfMonth as UiText.GreetingState).text)
        waitFor { "View home page" in composeTexts(activity.window.decorView) }
        assertFalse("Clear filters" in composeTexts(activity.window.decorView))
        tapText(activity.window.decorView, "Outside your contract")
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == OutOfContractCTAActivity::class.java.name } }
        // With a category chosen the day offers to clear it, which brings back all classes. The member clears once
        // the day's classes for the category have come (an answer still on its way would choose it again).
        val unfiltered = today.value
        tapText(activity.window.decorView, "Cardio")
        waitFor { today.value !== unfiltered && today.value.dataOrNull() != null && "Clear filters" in composeTexts(activity.window.decorView) }
        tapText(activity.window.decorView, "Clear filters")
        waitFor { "Clear filters" !in composeTexts(activity.window.decorView) && "View home page" in composeTexts(activity.window.decorView) }
        // Available only alone counts as a filter too: Clear filters turns it off.
        val available = schedule.scheduleViewModel.availableOnlyOptions.value
        tapSwitch(activity.window.decorView, 0)
        waitFor { available.value == true && "Clear filters" in composeTexts(activity.window.decorView) }
        tapText(activity.window.decorView, "Clear filters")
        waitFor { available.value == false && "Clear filters" !in composeTexts(activity.window.decorView) && "View home page" in composeTexts(activity.window.decorView) }
        tapText(activity.window.decorView, "View home page")
        waitFor { fragments().any { it is HomeNavigationFragment && it.isResumed } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp")
    fun theBookedClassAndTodayReadOnTheirGround() {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.binding.dashboardBottomNavigation.isShown }
        activity.binding.dashboardBottomNavigation.findViewById<android.view.View>(R.id.bottom_nav_schedule).performClick()
        waitFor { fragments(activity.supportFragmentManager).any { it is ScheduleFragment && it.isResumed } }
        val day = (fragments(activity.supportFragmentManager).first { it is ScheduleFragment } as ScheduleFragment).scheduleViewModel.filterOptions.value
        waitFor { day.value.dataOrNull()?.lessons?.any { it.status == BookingStatus.Booked } == true }
        // The booked card's colour shows beside its texts (it was drawn over them): its check-in line reads; today is the
        // selected day, its date was the brand yellow on white.
        val checkIn = day.value.dataOrNull()!!.lessons.first { it.status == BookingStatus.Booked }.availability!!
        val today = LocalDate.now().dayOfMonth.toString()
        val root = activity.window.decorView
        waitFor { composeTexts(root).containsAll(listOf(checkIn, today)) }
        assertTrue(textContrast(root, checkIn) > 3)
        assertTrue(textContrast(root, today) > 3)
    }
}
