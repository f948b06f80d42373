package app.schedule

import alternatives.waitForMainLooper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.client.BackendStandInTest
import app.schedule3.ScheduleViewModel
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.app.home.booking.schedule.HomeScheduleFragment
import nl.syrirel.app.performance.history.schedule.HistoryScheduleFragment
import nl.syrirel.app.venue.VenueSelectionActivity
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The schedule opened from home (job 32) and from the history page (job 33), on their graphs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreensTest : BackendStandInTest() {

    /** Shows [destination] of [graph] as the graph's first page, with the origin its directions pass. */
    private fun open(graph: Int, destination: Int): Pair<FragmentActivity, NavHostFragment> {
        logInAsMember()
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

    private fun ScheduleViewModel.awaitLessons() = filterOptions.value.let { state ->
        waitForMainLooper("the schedule", { state.value }) { state.value.dataOrNull() != null }
        // Late in the evening the stand-in has no lessons left today: a user picks the next day.
        if (state.value.dataOrNull()!!.lessons.isEmpty()) {
            waitForMainLooper("the days", { dayState.value }) { dayState.value.size > 1 }
            onScheduleDay(dayState.value[1])
        }
        waitForMainLooper("the schedule", { state.value }) { state.value.dataOrNull()?.lessons?.isNotEmpty() == true }
        state.value.dataOrNull()!!.lessons
    }

    @Test
    fun homeScheduleListsClassesAndOpensOne() {
        val (activity, host) = open(R.navigation.home_navigation, R.id.homeScheduleFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HomeScheduleFragment
        val lesson = fragment.homeViewModel.awaitLessons().first()

        fragment.homeViewModel.onLesson(lesson)
        waitForMainLooper("lesson details", { null }) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LessonDetailsActivity::class.java.name, started.component?.className)
        assertEquals(ScheduleOrigin.Home, fragment.homeViewModel.analytics.origin)
    }

    @Test
    fun historyScheduleSwitchesClub() {
        val (activity, host) = open(R.navigation.performance_navigation, R.id.historyScheduleFragment)
        val fragment = host.childFragmentManager.primaryNavigationFragment as HistoryScheduleFragment
        fragment.viewModel.awaitLessons()

        fragment.viewModel.onClubs()
        waitForMainLooper("club selection", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VenueSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
