package main

import app.fragments
import alternatives.waitForMainLooper
import android.content.Intent
import android.net.Uri
import app.client.BackendStandInTest
import app.composeTexts
import app.explore2.ExploreSection
import app.livedata.UiState
import app.profile.openProfileHost
import app.tapText
import androidx.navigation.fragment.NavHostFragment
import explore.awaitTexts
import explore.tapRowOf
import nl.syrirel.app.R
import nl.syrirel.app.performance.PerformanceNavigationFragment
import nl.syrirel.app.classes.schedule.ScheduleFragment
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * A guest: "Continue as guest" opens the main screen on explore, and a link the app is opened with opens its tab;
 * the profile, performance and awards, whose member answers the guest is refused, show their error or guest row without a crash.
 */
@RunWith(RobolectricTestRunner::class)
class GuestModeTest : BackendStandInTest() {


    /** Taps "Continue as guest" on the welcome screen: the guest session starts and the main screen's intent comes back. */
    private fun continueAsGuest(): Intent {
        // Frames come as the clock moves, so loading animations do not keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        val welcome = Robolectric.buildActivity(LoginWelcomeActivity::class.java).setup().get()
        val root = welcome.window.decorView
        waitForMainLooper("the welcome screen", { composeTexts(root) }) { "Continue as guest" in composeTexts(root) }
        tapText(root, "Continue as guest")
        waitForMainLooper("the guest session", { composeTexts(root) }) { welcome.isFinishing }
        return shadowOf(welcome).nextStartedActivity
    }

    @Test
    fun guestStartsOnExploreWithItsCategories() {
        val main = Robolectric.buildActivity(MainActivity::class.java, continueAsGuest()).setup().get()
        waitForMainLooper("the explore tab", { fragments(main.supportFragmentManager) }) {
            fragments(main.supportFragmentManager).any { it is ExploreMeFragment && it.isResumed }
        }
        val explore = fragments(main.supportFragmentManager).filterIsInstance<ExploreMeFragment>().single().viewModel
        fun categories() = explore.itemsFlow.value.filterIsInstance<ExploreSection.MainCategoriesSection>().flatMap { it.mainCategories }
        waitForMainLooper("the explore list", { explore.loadingStateFlow.value to explore.itemsFlow.value }) {
            explore.loadingStateFlow.value == UiState.IdleState && categories().isNotEmpty()
        }
        assertEquals(listOf("Strength", "Cardio"), categories().map { it.title })
    }

    @Test
    fun guestOpenedByALinkSeesItsTab() {
        continueAsGuest()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sc://schedule"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        waitForMainLooper("the app's start", { null }) { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitForMainLooper("the schedule tab", { fragments(main.supportFragmentManager) }) {
            fragments(main.supportFragmentManager).any { it is ScheduleFragment && it.isResumed }
        }
    }

    /** Runs [block], failing on a crash of the main thread, which ends the app on a device (the host only logs it). */
    private fun withoutCrash(block: () -> Unit) {
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try { block() } finally { Thread.currentThread().uncaughtExceptionHandler = null }
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun guestOpensTheProfile() = withoutCrash {
        continueAsGuest()
        val screen = openProfileHost().requireActivity().window.decorView
        waitForMainLooper("the profile's error", { composeTexts(screen) }) { composeTexts(screen).containsAll(listOf("Something went wrong", "Retry")) }
    }

    @Test
    fun guestOpensPerformanceAndItsAwards() = withoutCrash {
        val main = Robolectric.buildActivity(MainActivity::class.java, continueAsGuest()).setup().get()
        waitForMainLooper("the main screen", { fragments(main.supportFragmentManager) }) { main.navController.currentDestination != null }
        main.navController.navigate(R.id.performance)
        val screen = main.window.decorView
        waitForMainLooper("the performance page's error", { composeTexts(screen) }) { composeTexts(screen).containsAll(listOf("Something went wrong", "Retry")) }
        val tab = fragments(main.supportFragmentManager).first { it is PerformanceNavigationFragment }
        (tab.childFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController.navigate(R.id.awardsFragment)
        awaitTexts(main, "Log in as a member to collect awards.")
        // Its Log in opens the login welcome screen, as the guest login sheet's Log in does.
        tapRowOf(awaitTexts(main, "Log in").single())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginWelcomeActivity::class.java.name })
    }
}
