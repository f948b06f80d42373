package explore.series

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.client.BackendStandInTest
import app.explore3.ExploreListItem
import java.time.Duration
import nl.syrirel.R
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.explore.series.details.WorkoutSeriesInfoBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A workout series from the explore tab: its details list the phases with their workouts and
 * videos, the series can be saved, and the info button opens the series info sheet.
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExploreSeriesDetailsTest : BackendStandInTest() {

    private fun await(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError(what)
    }

    private fun shownTexts(view: View): Sequence<TextView> = when {
        !view.isShown -> emptySequence()
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> sequenceOf(view)
        else -> emptySequence()
    }

    private fun awaitText(activity: AppCompatActivity, text: String): TextView {
        var found: TextView? = null
        await("no \"$text\" on the screen") {
            found = shownTexts(activity.window.decorView).firstOrNull { it.text.toString() == text }
            found != null
        }
        return found!!
    }

    /** Taps a list row the way a finger does: the clickable view of the row that shows [view]. */
    private fun tapRowOf(view: View) {
        var row: View = view
        while ((row.parent as? View) !is RecyclerView) row = row.parent as View
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickable(row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheSeriesSavesItAndShowsItsInfo() {
        logInAsMember()
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        caller.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.navigation)
            .apply { setStartDestination(R.id.explore) }
        shadowOf(Looper.getMainLooper()).idle()
        // The explore tab's series overview lists the series; a tapped one opens its details.
        (host.childFragmentManager.primaryNavigationFragment as ExploreMeFragment).navigator.openNews()
        tapRowOf(awaitText(caller, "Strong in four weeks"))
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(ExploreSeriesDetailsActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(ExploreSeriesDetailsActivity::class.java, intent).setup().get()
        val controller = screen.workoutController.value
        runCatching { await("") { !controller.items.isNullOrEmpty() } }
            .onFailure { throw AssertionError("no workouts listed, state ${controller.state}") }
        val items = controller.items!!
        assertEquals(listOf("Week 1-2", "Week 3-4"), items.filterIsInstance<ExploreListItem.Header>().map { it.title })
        assertTrue(items.toString(), items.filterIsInstance<ExploreListItem.Item>().any { it.id == "v1" })
        assertEquals(View.VISIBLE, screen.binding.contentLayout.visibility)

        // Saving the series hides the save button once the backend has it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.loadButton.findViewById<View>(R.id.button).performClick()
        await("the save button stayed") { screen.binding.contentLayout.visibility != View.VISIBLE }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.shareButton.performClick()
        await("no series info") {
            screen.supportFragmentManager.fragments.any { it is WorkoutSeriesInfoBottomSheetFragment }
        }
    }
}
