package explore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.client.BackendStandInTest
import java.time.Duration
import nl.syrirel.R
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the explore tab against the backend stand-in: a partner programme's card opens its details,
 * and the popular trainings overview counts the member's trainings.
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExploreProgrammesAndPopularTest : BackendStandInTest() {

    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment

    private fun shownTexts(view: View): Sequence<TextView> = when {
        !view.isShown -> emptySequence()
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> sequenceOf(view)
        else -> emptySequence()
    }

    private fun awaitText(text: String): TextView {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shownTexts(activity.window.decorView).firstOrNull { it.text.toString() == text }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no \"$text\" on the screen: " + shownTexts(activity.window.decorView).map { it.text }.toList())
    }

    private fun openExplore(): ExploreMeFragment {
        logInAsMember()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.navigation)
            .apply { setStartDestination(R.id.explore) }
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as ExploreMeFragment
    }

    @Test
    fun aProgrammeCardOpensItsVideos() {
        openExplore()
        var row: View = awaitText("Core")
        while ((row.parent as? View) !is RecyclerView) row = row.parent as View
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(row)!!.performClick()
        // The programme's details open under its id.
        awaitText("p1")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is JaldaNiaDetailsFragment)
    }

    @Test
    fun popularTrainingsListTheTrainings() {
        openExplore().navigator.openTrainings()
        // The overview counts the member's trainings the backend gives: two workouts and a video.
        awaitText("3 workouts • Beginner and Intermediate")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ExplorePopularTrainingsFragment)
    }
}
