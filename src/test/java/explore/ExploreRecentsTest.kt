package explore

import alternatives.waitForMainLooper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.api.WorkoutApi
import app.client.BackendStandInTest
import app.video.tracking.VideoViewData
import kotlinx.coroutines.runBlocking
import nl.syrirel.R
import nl.syrirel.app.explore.recents.ExploreRecentsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity

/**
 * The recently viewed trainings, opened from the explore tab as its deeplinks pager does: a video
 * the member watched is listed, and a tap on it opens the video player.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreRecentsTest : BackendStandInTest() {

    @Test
    fun listsTheWatchedVideoAndOpensIt() {
        logInAsMember()
        // The member watched a video, as the player reports it.
        runBlocking { GlobalContext.get().get<WorkoutApi>().sendVideoPlayData(VideoViewData("v2", 120, 120, false, null)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.navigation)
            .apply { setStartDestination(R.id.explore) }
        host.childFragmentManager.executePendingTransactions()
        host.navController.navigate(R.id.action_exploreFragment_to_requestedEvents)
        waitForMainLooper("the recents screen", { host.childFragmentManager.fragments }) {
            host.childFragmentManager.primaryNavigationFragment is ExploreRecentsFragment
        }
        // As a finger on the row does: the player opens.
        tapRowOf(awaitTexts(activity, "Cardio blast").first())
        waitForMainLooper("the player", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

}
