package explore.series

import alternatives.waitForMainLooper
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import app.client.BackendStandInTest
import app.explore3.ExploreListItem
import explore.awaitTexts
import explore.openExploreTab
import explore.tapRowOf
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.syrirel.R
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.explore.series.details.WorkoutSeriesInfoBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A workout series from the explore tab: its details list the phases with their workouts and
 * videos, the series can be saved, and the info button opens the series info sheet. The overview
 * heads its recommended series.
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExploreSeriesDetailsTest : BackendStandInTest() {

    @Test
    fun listsTheSeriesSavesItAndShowsItsInfo() {
        logInAsMember()
        // As the app's launcher runs it: frames come as the clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // The link to the explore tab's series overview lists the series; a tapped one opens its details.
        val (caller, _) = openExploreTab(app.error2.DeepLink.ExploreSeries.value)
        // The recommended series, shown again in the list below, stand under their heading.
        val heading = awaitTexts(caller, "Recommended for you").single()
        val carousel = caller.findViewById<View>(R.id.upcomingList)
        waitForMainLooper("the heading above the carousel", { heading.bottom to carousel.top }) { heading.bottom in 1..carousel.top }
        // Its tag filter: the Cardio tag leaves one of the two series.
        tapRowOf(awaitTexts(caller, "Cardio").single())
        awaitTexts(caller, "1 series")
        tapRowOf(awaitTexts(caller, "Strong in four weeks").first())
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(ExploreSeriesDetailsActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(ExploreSeriesDetailsActivity::class.java, intent).setup().get()
        val controller = screen.workoutController.value
        // Back, close and info show their pictures.
        with(screen.binding) { listOf(backButton, closeButton, shareButton).forEach { assertNotNull(it.drawable) } }
        waitForMainLooper("the series' workouts", { controller.state }) { !controller.items.isNullOrEmpty() }
        val items = controller.items!!
        assertEquals(listOf("Week 1-2", "Week 3-4"), items.filterIsInstance<ExploreListItem.Header>().map { it.title })
        assertEquals("Beginner in EN", items.filterIsInstance<ExploreListItem.Item>().single { it.id == "v1" }.proficiency)
        assertEquals("Strength • Equipment", items.filterIsInstance<ExploreListItem.Item>().first { it.id == "t1" }.proficiency)
        // The heart of the workout the series holds in both phases: both rows change, and the list redraws them.
        // The list builds its rows off the main thread: wait until the heart's row is drawn. It shows a picture.
        val heart = { screen.binding.relatedList.findViewById<ImageButton>(R.id.list_series_details_workout_item_row8) }
        waitForMainLooper("the workout's heart", { controller.items?.size }) { heart() != null }
        assertNotNull(heart().drawable)
        // The favourites the explore page shows, none yet, take it in as well.
        val favourites = org.koin.core.context.GlobalContext.get().get<training2.TrainingRepository>()
        assertTrue(runBlocking { favourites.observeTrainings().first() }.isEmpty())
        heart().performClick()
        waitForMainLooper("the workout a favourite", { controller.items }) {
            controller.items!!.filterIsInstance<ExploreListItem.Item>().filter { it.id == "t1" }.all { it.isFavorite }
        }
        assertEquals(listOf("t1"), runBlocking { favourites.observeTrainings().first() }.map { it.id })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, screen.binding.contentLayout.visibility)

        // Saving the series hides the save button once the backend has it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.loadButton.findViewById<View>(R.id.button).performClick()
        waitForMainLooper("the save button to go", { null }) { !screen.binding.loadButton.isShown }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.shareButton.performClick()
        waitForMainLooper("the series info", { screen.supportFragmentManager.fragments }) {
            screen.supportFragmentManager.fragments.any { it is WorkoutSeriesInfoBottomSheetFragment }
        }
    }
}
