package explore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.client.BackendStandInTest
import app.explore.model.ExploreBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import nl.syrirel.R
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The explore tab as the app's navigation graph opens it, against the backend stand-in: its list
 * shows the partner programmes and the main categories, and a category opens its trainings.
 */
// A screen tall enough for the whole list, so every row is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest : BackendStandInTest() {

    private lateinit var activity: AppCompatActivity

    private fun shownTexts(view: View): Sequence<TextView> = when {
        !view.isShown -> emptySequence()
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> sequenceOf(view)
        else -> emptySequence()
    }

    private fun awaitText(text: String): TextView {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The last match: a category's name also labels the programme cards above the categories.
            shownTexts(activity.window.decorView).lastOrNull { it.text.toString() == text }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no \"$text\" on the screen: " + shownTexts(activity.window.decorView).map { it.text }.toList())
    }

    /** Taps a list row the way a finger does: the clickable view of the row that shows [view]. */
    private fun tapRowOf(view: View) {
        var row: View = view
        while ((row.parent as? View) !is RecyclerView) row = row.parent as View
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(row)!!.performClick()
    }

    @Test
    fun exploreListsProgrammesAndCategoriesAndOpensACategory() {
        logInAsMember()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.navigation)
            .apply { setStartDestination(R.id.explore) }

        awaitText("Core")
        tapRowOf(awaitText("Strength"))

        // The category's overview loads its trainings: the seed's strength workout.
        val trainings = awaitTrainings(host)
        assertTrue(trainings.toString(), "Legs for starters" in trainings)
    }

    /** The titles of the trainings the opened category overview lists. */
    private fun awaitTrainings(host: NavHostFragment): List<String> {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val overview = host.childFragmentManager.primaryNavigationFragment as? MainCategoryOverviewFragment
            val items = overview?.let { runBlocking { it.viewModel.uiState.first().first } }.orEmpty()
            val titles = items.filterIsInstance<ExploreBody.TrainingsBody>()
                .flatMap { body -> body.items.values.flatMap { it.trainings } }.map { it.title }
            if (titles.isNotEmpty()) return titles
            Thread.sleep(25)
        }
        throw AssertionError("the category overview listed no trainings")
    }
}
