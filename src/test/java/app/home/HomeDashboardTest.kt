package app.home

import app.fragments
import alternatives.waitForMainLooper
import androidx.navigation.fragment.NavHostFragment
import app.client.BackendStandInTest
import app.home.booking.HomeBookingsViewModel
import nl.syrirel.app.R
import nl.syrirel.app.home.HomeFragment
import nl.syrirel.app.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import uistate.UiState

/** The main screen opens on the home tab, whose dashboard lists the member's booked lessons from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest : BackendStandInTest() {

    companion object {
        /**
         * As a device's host does, a crash on a background thread (Firebase's session service
         * finds no bound messenger under Robolectric) is logged; without a default handler the
         * crash reporter would end the test's process.
         */
        @JvmStatic
        @BeforeClass
        fun logBackgroundCrashes() {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("FATAL EXCEPTION in ${thread.name}: $e") }
        }
    }


    // The member also booked the Spinning class an hour from now.
    override fun changeSeed(seed: JSONObject) {
        seed.getJSONArray("bookings").put("l11")
    }

    @Test
    fun homeTabShowsTheBookedLessons() {
        logInAsMember()
        // As the app's launcher runs it: frames come as the clock moves, so the loading
        // placeholders' endless animation does not keep the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMainLooper("the home dashboard", { fragments(activity.supportFragmentManager) }) {
            fragments(activity.supportFragmentManager).any { it is HomeFragment && it.isResumed }
        }
        val home = fragments(activity.supportFragmentManager).first { it is HomeFragment } as HomeFragment
        val bookings: HomeBookingsViewModel = home.bookingsViewModel
        // The member's bookings (Body Pump tomorrow) come from the stand-in once the tab refreshes.
        waitForMainLooper("the booked lessons", { bookings.bookedLessons.value }) { bookings.bookedLessons.value.dataOrNull()?.isNotEmpty() == true }
        assertTrue(bookings.bookedLessons.value.dataOrNull()!!.toString().contains("Body Pump"))
        // Headed by its day.
        waitForMainLooper("the day heading", { app.composeTexts(activity.window.decorView) }) { "Tomorrow" in app.composeTexts(activity.window.decorView) }
        // The class an hour from now has its check-in window ahead: it shows the window, not Past.
        assertFalse("Past" in app.composeTexts(activity.window.decorView))
    }
}
