package explore.video

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.core.view.allViews
import app.client.BackendStandInTest
import app.filter2.DurationOption
import app.filter2.Filter
import java.time.Duration
import nl.syrirel.R
import nl.syrirel.app.explore.video.filter.FilterBraviVelActivity
import nl.syrirel.app.generic.view.FilterToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Filtering the workout videos: the apply button counts the videos the selection leaves, and applying closes the filters. */
@RunWith(RobolectricTestRunner::class)
class FilterBraviVelTest : BackendStandInTest() {

    private fun await(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError(what)
    }

    @Test
    fun countsTheVideosAndAppliesTheSelection() {
        logInAsMember()
        val screen = Robolectric.buildActivity(FilterBraviVelActivity::class.java).setup().get()
        val apply = screen.findViewById<Button>(R.id.showResultsButton)
        // The stand-in's two workout videos, none filtered out yet.
        await("no video count on ${apply.text}") { apply.text.toString() == "Show 2 videos" }
        val groups: LinearLayout = screen.findViewById(R.id.filterGroupsView)
        await("no filters listed") { groups.childCount > 0 }
        assertTrue(!screen.findViewById<Button>(R.id.clearAllButton).isEnabled)

        // A tap on a filter selects it, and clearing becomes possible.
        fun buttons(v: android.view.View): List<android.view.View> = when {
            v.hasOnClickListeners() -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Taps are taken half a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buttons(groups).first().performClick()
        await("clearing stayed off") { screen.findViewById<Button>(R.id.clearAllButton).isEnabled }
        assertEquals(1, screen.viewModel.selectedLessons.size)

        // Clearing draws every chip unchosen again.
        screen.viewModel.clear()
        await("a chip stayed chosen") { groups.allViews.filterIsInstance<FilterToggleButton>().none { it.checked } }
        // Durations count in minutes: of the ten- and twenty-minute videos only the first is short.
        screen.viewModel.onFilterClicked(Filter.DurationFilter(DurationOption.MINUTE_0_15))
        await("no short video count on ${apply.text}") { apply.text.toString() == "Show 1 videos" }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        apply.performClick()
        await("the filters stayed open") { screen.isFinishing }
    }
}
