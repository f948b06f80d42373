package explore

import alternatives.waitForMainLooper
import app.client.BackendStandInTest
import app.explore.model.ExploreBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The explore tab as the app's navigation graph opens it, against the backend stand-in: its list
 * shows the member the workout series and the main categories; a category opens its trainings,
 * and the popular trainings overview counts the member's trainings.
 */
// A screen tall enough for the whole list, so every row is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest : BackendStandInTest() {

    @Test
    fun exploreListsProgrammesAndCategoriesAndOpensACategory() {
        logInAsMember()
        val (activity, host) = openExploreTab()
        // A member sees the workout series' section.
        awaitTexts(activity, "Series")
        tapRowOf(awaitTexts(activity, "Strength").single())

        // The category's overview loads its trainings: the seed's strength workout.
        fun trainings() = (host.childFragmentManager.primaryNavigationFragment as? MainCategoryOverviewFragment)
            ?.let { runBlocking { it.viewModel.uiState.first().first } }.orEmpty().filterIsInstance<ExploreBody.TrainingsBody>()
            .flatMap { body -> body.items.values.flatMap { it.trainings } }.map { it.title }
        waitForMainLooper("the category's trainings", { trainings() }) { "Legs for starters" in trainings() }
    }

    @Test
    fun popularTrainingsListTheTrainings() {
        logInAsMember()
        val (activity, host) = openExploreTab()
        (host.childFragmentManager.primaryNavigationFragment as ExploreMeFragment).navigator.openTrainings()
        // The overview counts the member's trainings the backend gives: two workouts and a video.
        awaitTexts(activity, "3 workouts • Beginner and Intermediate")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ExplorePopularTrainingsFragment)
    }
}
