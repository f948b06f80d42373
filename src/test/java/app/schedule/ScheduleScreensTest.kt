package app.schedule

import alternatives.waitForMainLooper
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.client.BackendStandInTest
import app.composeTexts
import app.effects.BookingActionResult
import app.tapText
import app.textWidth
import app.schedule.model.ClassUIModel
import app.ui.util.launchWithJob
import app.venue.selection.VenueSelectionViewModel
import app.schedule3.ScheduleViewModel
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.app.classes.schedule.cta.ScheduleGuestUserCTAActivity
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.home.booking.schedule.HomeScheduleFragment
import nl.syrirel.app.performance.history.HistoryFragment
import nl.syrirel.app.performance.history.schedule.HistoryScheduleFragment
import nl.syrirel.app.venue.VenueSelectionActivity
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The schedule opened from home and from the history page, on their graphs, against the
 * backend stand-in; a member with a day pass is shown what it gives after booking; a guest who
 * opens a class is offered a membership.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreensTest : BackendStandInTest() {

    override val profileChanges = mapOf("has_day_pass" to true)

    /** Shows [destination] of [graph] as the graph's first page, with the origin its directions pass, to the member or a guest. */
    private fun open(graph: Int, destination: Int, guest: Boolean = false): Pair<FragmentActivity, NavHostFragment> {
        if (guest) continueAsGuest() else logInAsMember()
        // The schedule's loading placeholders animate endlessly: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navGraph = host.navController.navInflater.inflate(graph).apply { setStartDestination(destination) }
        host.navController.setGraph(navGraph, bundleOf("origin" to ScheduleOrigin.Home))
        host.childFragmentManager.executePendingTransactions()
        return activity to host
    }

    /** Picks tomorrow in the day strip, as a tap on it does (today's classes may all be over), and waits for the day's classes. */
    private fun ScheduleViewModel.awaitLessons(): List<ClassUIModel> {
        val days = dayOptionsFlow.value
        waitForMainLooper("the day strip", { days.value }) { days.value.size > 1 }
        onScheduleDay(days.value[1])
        val state = filterOptions.value
        waitForMainLooper("the schedule", { state.value }) { state.value.dataOrNull()?.lessons?.isNotEmpty() == true }
        return state.value.dataOrNull()!!.lessons
    }

    @Test
    fun homeScheduleOpensAClassAndADayPassBookingShowsWhatThePassGives() {
        val (activity, host) = open(R.navigation.home_navigation, R.id.homeScheduleFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomeScheduleFragment
        val lesson = fragment.homeViewModel.awaitLessons().first()
        // The schedule fills the page, as on its tab (without a size it was drawn 0x0).
        assertTrue(textWidth(activity.window.decorView, "Available only") > 0)

        fragment.homeViewModel.onLesson(lesson)
        waitForMainLooper("lesson details", { null }) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LessonDetailsActivity::class.java.name, started.component?.className)
        assertEquals(ScheduleOrigin.Home, fragment.homeViewModel.analytics.origin)

        // Lesson details hands back that the class was booked; the member has a day pass.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("KeyActionResult", BookingActionResult.Booked))
        val root = activity.window.decorView
        waitForMainLooper("the day pass overview", { composeTexts(root) }) { "Your class is booked" in composeTexts(root) }
        tapText(root, "Back to the schedule")
        waitForMainLooper("the schedule", { host.childFragmentManager.primaryNavigationFragment }) {
            host.childFragmentManager.primaryNavigationFragment is HomeScheduleFragment
        }
    }

    @Test
    fun guestOpeningAClassIsOfferedAMembership() {
        val (activity, host) = open(R.navigation.home_navigation, R.id.homeScheduleFragment, guest = true)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomeScheduleFragment
        // Without a club of their own a guest is shown the classes of the app's default club.
        fragment.homeViewModel.onLesson(fragment.homeViewModel.awaitLessons().first())
        waitForMainLooper("the guest's offer", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
        val offer = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleGuestUserCTAActivity::class.java.name, offer.component?.className)

        val sheet = Robolectric.buildActivity(ScheduleGuestUserCTAActivity::class.java, offer).setup().get()
        val root = sheet.window.decorView
        waitForMainLooper("the sheet", { composeTexts(root) }) { "A membership is needed to book this class" in composeTexts(root) }
        tapText(root, "Become a member")
        val page = shadowOf(sheet).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(sheet.getString(R.string.manage_membership_link), page.dataString)
    }

    /** As the welcome screen's "Continue as guest" does: the guest session starts and the app opens. */
    private fun continueAsGuest() {
        val welcome = Robolectric.buildActivity(LoginWelcomeActivity::class.java).setup().get()
        val root = welcome.window.decorView
        waitForMainLooper("the welcome screen", { composeTexts(root) }) { "Continue as guest" in composeTexts(root) }
        tapText(root, "Continue as guest")
        waitForMainLooper("the guest session", { composeTexts(root) }) { welcome.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
    }

    @Test
    fun historyOpensTheScheduleWhichSwitchesClub() {
        val (activity, host) = open(R.navigation.performance_navigation, R.id.historyFragment)
        // As the history's empty state button ("Find more workouts") does.
        (host.childFragmentManager.primaryNavigationFragment as HistoryFragment).uiViewModel.onEmptyStateActionClicked()
        waitForMainLooper("the schedule", { host.childFragmentManager.primaryNavigationFragment }) {
            host.childFragmentManager.primaryNavigationFragment is HistoryScheduleFragment
        }
        val fragment = host.childFragmentManager.primaryNavigationFragment as HistoryScheduleFragment
        assertEquals(listOf("Centre"), fragment.viewModel.awaitLessons().map { it.lesson.venue.name }.distinct())
        assertTrue(textWidth(activity.window.decorView, "Available only") > 0)

        // The member adds North with the schedule's clubs button.
        fragment.viewModel.onClubs()
        waitForMainLooper("club selection", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
        val selection = Robolectric.buildActivity(VenueSelectionActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val clubs = selection.getViewModel<VenueSelectionViewModel>()
        waitForMainLooper("the clubs", { clubs.venues.value }) { clubs.venues.value.dataOrNull() != null }
        clubs.selectVenue(clubs.venues.value.dataOrNull()!!.first { it.name == "North" })
        clubs.launchWithJob(clubs.submitJob, { throw it }) { clubs.submitSelection() }
        waitForMainLooper("the club to be chosen", { clubs.isLoading.value }) { selection.isFinishing }
        waitForMainLooper("North's classes", { fragment.viewModel.filterOptions.value.value }) {
            fragment.viewModel.filterOptions.value.value.dataOrNull()?.lessons.orEmpty().any { it.lesson.venue.name == "North" }
        }
    }
}
