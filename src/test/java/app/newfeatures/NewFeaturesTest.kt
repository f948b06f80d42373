/*
 * Checks "what's new" in two ways. First, through the app's start: with 6.11 stored as the last
 * seen version, MainActivity launches NewFeaturesActivity, whose pages, dots, close button and
 * extra-info sheet are then checked on screen. Second, directly through GetUnseenNewFeatures over
 * the bundled features: it returns those newer than the given version once and records the newer
 * version as seen. The first test works on the app's own Koin objects, while the second builds its
 * own chain on a LocalNewFeaturesRepository.
 */
package app.newfeatures

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppVersionConfig
import app.domain.profile.BoolSource
import app.error2.DeepLink
import app.newfeatures2.GetNewFeatures
import app.newfeatures2.GetUnseenNewFeatures
import app.newfeatures2.UnseenFeatureStore
import app.recents.holder.DataHolder
import app.resources.RawResourceLoader
import app.version.AppVersion
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** "What's new" after an update: the bundled features newer than the last seen version, once, and a feature's extra info. */
@RunWith(RobolectricTestRunner::class)
class NewFeaturesTest : app.client.BackendStandInTest() {

    /**
     * Collects the text of every TextView under a view, depth first in child order, so page and
     * sheet contents compare as one flat list; a view that is neither a TextView nor a group gives
     * an empty list.
     */
    private fun texts(view: android.view.View): List<String> = listOfNotNull((view as? android.widget.TextView)?.text?.toString()) +
        (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun updatedInstallShowsWhatsNew() {
        logInAsMember()
        val koin = org.koin.core.context.GlobalContext.get()
        // Updated from 6.11, the member answered the push question before.
        koin.get<app.newfeatures2.NewFeatureStorage>().setLastSeenVersion(AppVersion(6, 11, 0))
        runBlocking { koin.get<feedback.source.FlagSource>().setFlag(flags.Flag.PushPermissionsShown, true) }
        // Frames then come only as the clock moves, so an endless animation does not stop the main
        // looper from settling.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(nl.syrirel.app.main.MainActivity::class.java).setup().get()
        var intent: android.content.Intent? = null
        alternatives.waitForMainLooper("what's new", { null }) {
            // Drains the activities MainActivity started so far and skips any that are not
            // NewFeaturesActivity; once the queue gives null, the sequence ends and the wait tries
            // again.
            intent = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == nl.syrirel.app.newfeatures.NewFeaturesActivity::class.java.name }
            intent != null
        }
        // Built from the captured intent, so the screen gets the extras MainActivity put on it.
        val whatsNew = Robolectric.buildActivity(nl.syrirel.app.newfeatures.NewFeaturesActivity::class.java, intent).setup().get()
        // The first page: bring a friend.
        fun pages() = whatsNew.supportFragmentManager.fragments.filterIsInstance<nl.syrirel.app.newfeatures.NewFeatureFragment>()
        alternatives.waitForMainLooper("the first page", { pages() }) { pages().any { it.view != null } }
        val page = pages().first { it.view != null }
        assertTrue(texts(page.requireView()).any { it.startsWith("Train together") })
        // The page dots and the close button sit on the screen under the pager, and a dot's tap turns the page;
        // the page's body text stands above its button.
        val window = whatsNew.window.decorView
        val dots = whatsNew.findViewById<com.google.android.material.tabs.TabLayout>(nl.syrirel.R.id.tabLayout)
        listOf(dots, whatsNew.findViewById<android.view.View>(nl.syrirel.R.id.imageButton)).forEach {
            // Each view must be shown and have height, and its bottom in window coordinates (top y
            // from getLocationInWindow plus height) must not pass the decor view's height.
            assertTrue(it.isShown && it.height > 0 && IntArray(2).also(it::getLocationInWindow)[1] + it.height <= window.height)
        }
        // Compares layout positions, which are relative to each view's parent.
        assertTrue(page.requireView().let { it.findViewById<android.view.View>(nl.syrirel.R.id.description).bottom <= it.findViewById<android.view.View>(nl.syrirel.R.id.nextButton).top })
        // A tap on the second tab's view should move the pager to index 1.
        dots.getTabAt(1)!!.view.performClick()
        val pager = whatsNew.findViewById<androidx.viewpager2.widget.ViewPager2>(nl.syrirel.R.id.viewPager)
        alternatives.waitForMainLooper("the second page", { pager.currentItem }) { pager.currentItem == 1 }
        // Goes back to the first page without a smooth scroll, so that page is the one shown when
        // its button is tapped.
        pager.setCurrentItem(0, false)
        // Its extra-info sheet lists the steps, numbered (the tap comes after the button's debounce time).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The view with id closeButton is the one tapped here to open the extra-info sheet.
        page.requireView().findViewById<android.view.View>(nl.syrirel.R.id.closeButton).performClick()
        // Looks for the sheet among the page's child fragments; this is null until the sheet
        // exists and has a view.
        fun sheet() = page.childFragmentManager.fragments.filterIsInstance<nl.syrirel.app.newfeatures.extra.ExtraInfoFragment>().firstOrNull()?.view
        alternatives.waitForMainLooper("the extra-info steps", { sheet()?.let(::texts) }) { sheet()?.let(::texts)?.contains("Send the invitation") == true }
        // The numbers and the step texts are separate TextViews, so after the heading the
        // flattened list alternates number and step.
        assertEquals(listOf("How it works", "1", "Open a class you booked", "2", "Tap Bring a friend", "3", "Send the invitation"), texts(sheet()!!))
        // The steps read on the sheet's white (they were the theme's secondary grey).
        val step = sheet()!!.findViewById<android.widget.TextView>(nl.syrirel.R.id.stepText)
        // compositeColors lays the step colour over white first, so any transparency in the text
        // colour lowers the contrast that must exceed 7.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(step.currentTextColor, android.graphics.Color.WHITE), android.graphics.Color.WHITE) > 7)
    }

    @Test
    fun bundledFeaturesOfNewerVersionsAreShownOnceThenMarkedSeen() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = LocalNewFeaturesRepository(context, RawResourceLoader(context, Json))
        val member = object : BoolSource { override fun invoke() = false }
        // The two sources answer false and true; the last check shows that with the true one, only
        // the QR check-in feature remains.
        val guest = object : BoolSource { override fun invoke() = true }
        val unseen = GetUnseenNewFeatures(
            GetNewFeatures(storage, member), UnseenFeatureStore(storage), storage, DataHolder(AppVersionConfig()),
        )

        // Asked from 6.11, both features of newer bundled versions come back in this order, and
        // the stored last seen version moves to 6.12.
        val features = unseen.retrieveUnseenFeatures(AppVersion(6, 11, 0))
        assertEquals(listOf("new_feature_friends", "new_feature_qr_check_in"), features?.map { it.analyticsKey })
        assertEquals(DeepLink.EvriBex, features?.first()?.link)
        assertEquals(AppVersion(6, 12, 0), storage.getLastSeenVersion())
        // From 6.12 nothing is unseen, and the call gives null rather than an empty list.
        assertNull(unseen.retrieveUnseenFeatures(AppVersion(6, 12, 0)))

        // GetNewFeatures is invoked directly here, so nothing is marked seen; with the other
        // source the friends feature drops out.
        assertEquals(listOf("new_feature_qr_check_in"), GetNewFeatures(storage, guest)()?.map { it.analyticsKey })
    }
}
