package explore

import alternatives.waitForMainLooper
import android.widget.ImageButton
import app.api.WorkoutApi
import app.client.BackendStandInTest
import app.video.tracking.VideoViewData
import kotlinx.coroutines.runBlocking
import nl.syrirel.R
import nl.syrirel.app.explore.recents.ExploreRecentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity

/**
 * The recently viewed trainings, opened from the explore tab's deeplinks pager: a video
 * the member watched is listed, and a tap on it opens the video player.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreRecentsTest : BackendStandInTest() {

    @Test
    fun listsTheWatchedVideoAndOpensIt() {
        logInAsMember()
        // The member watched a video, as the player reports it.
        runBlocking { GlobalContext.get().get<WorkoutApi>().sendVideoPlayData(VideoViewData("v2", 120, 120, false, null)) }
        val (activity, host) = openExploreTab()
        // The explore tab's pager: its recently viewed page, once loaded.
        tapRowOf(awaitTexts(activity, "Recently viewed").first())
        waitForMainLooper("the recents screen", { host.childFragmentManager.fragments }) {
            host.childFragmentManager.primaryNavigationFragment is ExploreRecentsFragment
        }
        val row = awaitTexts(activity, "Cardio blast").first()
        // Its heading stands over it.
        fun top(view: android.view.View) = IntArray(2).also(view::getLocationOnScreen)[1]
        assertTrue(top(awaitTexts(activity, "Videos").single()) < top(row))
        // Its heart shows a picture.
        assertNotNull(activity.findViewById<ImageButton>(R.id.list_explore_recent_item_row5).drawable)
        // As a finger on the row does: the player opens.
        tapRowOf(row)
        waitForMainLooper("the player", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

}
