package main

import app.fragments
import alternatives.waitForMainLooper
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import app.client.BackendStandInTest
import app.composeTexts
import app.textContrast
import nl.syrirel.app.classes.schedule.ScheduleFragment
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.home.navigation.HomeNavigationFragment
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.performance.PerformanceNavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The member's main screen greets on the home tab under the news banner, and each bottom navigation item opens its tab. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : BackendStandInTest() {


    private fun MainActivity.shows(screen: Class<out Fragment>) =
        fragments(supportFragmentManager).any { screen.isInstance(it) && it.isResumed }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachTabOpensItsScreen() {
        logInAsMember()
        // Frames come as the clock moves, so the tabs' loading animations do not keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMainLooper("the home tab", { fragments(activity.supportFragmentManager) }) {
            activity.shows(HomeNavigationFragment::class.java)
        }
        // The home header greets the member for the time of day.
        val greetings = listOf("Good morning", "Good afternoon", "Good evening", "Good night")
        waitForMainLooper("the greeting", { composeTexts(activity.window.decorView) }) {
            composeTexts(activity.window.decorView).any { it in greetings }
        }
        // The news banner above the tabs, switched on and filled by the backend's config.
        waitForMainLooper("the news banner", { activity.binding.notificationMessage.text }) {
            activity.binding.notification.visibility == View.VISIBLE && activity.binding.notificationMessage.text == "New: bring a friend to your class"
        }
        // Its text reads on its ground (it was dark grey on the backdrop's dark yellow).
        assertTrue(textContrast(activity.binding.notification, "New: bring a friend to your class") > 4.5)
        val tabs = listOf(
            "Schedule" to ScheduleFragment::class.java,
            "More" to ExploreMeFragment::class.java,
            "Booked" to PerformanceNavigationFragment::class.java,
            "Connect" to HomeNavigationFragment::class.java,
        )
        val bottomNav = activity.binding.dashboardBottomNavigation
        for ((label, screen) in tabs) {
            // A user's tap on the item that shows the label.
            val item = bottomNav.menu.iterator().asSequence().first { it.title == label }
            bottomNav.findViewById<View>(item.itemId).performClick()
            waitForMainLooper("the $label tab", { fragments(activity.supportFragmentManager) }) {
                activity.shows(screen) && bottomNav.selectedItemId == item.itemId
            }
            // The selected item's label reads on the bar (it was the brand yellow on white).
            assertTrue(label, textContrast(bottomNav, label) > 3)
            // The schedule tab is a root screen: a member gets no back button there.
            if (label == "Schedule") {
                val root = activity.window.decorView
                waitForMainLooper("the schedule header", { composeTexts(root) }) { "Available only" in composeTexts(root) }
                assertFalse("Back" in composeTexts(root))
            }
        }
    }

    @Test
    fun aLinkToTheRunningScreenHandsItsFilterToTheTab() {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitForMainLooper("the home tab", { fragments(activity.supportFragmentManager) }) {
            activity.shows(HomeNavigationFragment::class.java)
        }
        // A link reaches the running main screen: the tab it opens gets that link's filter.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sc://schedule")).putExtra("filter", "yoga"))
        waitForMainLooper("the schedule tab", { fragments(activity.supportFragmentManager) }) {
            activity.shows(ScheduleFragment::class.java)
        }
        assertEquals("yoga", activity.navController.currentBackStackEntry?.arguments?.getString("filter"))
    }
}
