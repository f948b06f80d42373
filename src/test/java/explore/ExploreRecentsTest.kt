package explore

import alternatives.waitForMainLooper
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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
        val fragment = host.childFragmentManager.primaryNavigationFragment as ExploreRecentsFragment

        val title = waitForText(fragment.requireView(), "Cardio blast")
        // As a finger on the row does: the player opens.
        var row: View = title
        while ((row.parent as? View) !is RecyclerView) row = row.parent as View
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        // The row's tap is debounced: the clock moves on past the debounce first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickable(row)!!.performClick()
        waitForMainLooper("the player", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun texts(view: View): Sequence<TextView> = when {
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { texts(view.getChildAt(it)) }
        view is TextView -> sequenceOf(view)
        else -> emptySequence()
    }

    private fun waitForText(root: View, text: String): TextView {
        waitForMainLooper("\"$text\"", { texts(root).map { it.text }.toList() }) { texts(root).any { it.text.toString() == text } }
        return texts(root).first { it.text.toString() == text }
    }
}
