package explore.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.client.BackendStandInTest
import java.time.Duration
import nl.syrirel.R
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.explore.video.list.BraviVelListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The explore tab's videos action opens the workout videos list; a video's heart makes it a favourite. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class BraviVelListTest : BackendStandInTest() {

    private lateinit var activity: AppCompatActivity

    /**
     * Walks the visible tree depth-first: a hidden view cuts off its whole subtree, and a view of
     * the wanted type is returned without looking inside it.
     */
    private fun <T : View> shown(view: View, type: Class<T>): Sequence<T> = when {
        !view.isShown -> emptySequence()
        type.isInstance(view) -> sequenceOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { shown(view.getChildAt(it), type) }
        else -> emptySequence()
    }

    /**
     * Runs up to 400 rounds, each moving the looper clock 50 ms (20 seconds of looper time in all)
     * and sleeping 25 ms, and returns the first non-null find.
     */
    private fun <T> await(what: String, find: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError(what)
    }

    private fun row(title: String): ViewGroup {
        var view: View = await("no \"$title\" on the screen") {
            shown(activity.window.decorView, TextView::class.java).firstOrNull { it.text.toString() == title }
        }
        // Climbs from the matched text to the direct child of the RecyclerView, which is the whole
        // row; the text must sit inside a RecyclerView.
        while ((view.parent as View) !is RecyclerView) view = view.parent as View
        return view as ViewGroup
    }

    @Test
    fun listsTheVideosAndLikesOne() {
        logInAsMember()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists before the graph is
        // set.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.navigation)
            .apply { setStartDestination(R.id.explore) }
        // Idling lets the start destination be created and become the primary navigation fragment
        // that is read next.
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as ExploreMeFragment).navigator.openVideos()

        // The stand-in's two workout videos, neither a favourite yet.
        row("Cardio blast")
        // The only visible ImageButton in the row is taken as the heart.
        val heart = shown(row("Core in ten"), ImageButton::class.java).single()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is BraviVelListFragment)
        assertTrue(!heart.isSelected)

        // Taps are taken half a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        heart.performClick()
        // The backend keeps the favourite, and the list shows the video's heart filled.
        await("the heart stayed empty") { shown(row("Core in ten"), ImageButton::class.java).single().takeIf { it.isSelected } }
    }
}
