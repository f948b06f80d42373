package explore

import alternatives.waitForMainLooper
import app.client.BackendStandInTest
import app.explore.model.ExploreBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment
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
 * shows the partner programmes and the main categories; a category opens its trainings, a
 * programme's card its details, and the popular trainings overview counts the member's trainings.
 */
// A screen tall enough for the whole list, so every row is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ExploreTabTest : BackendStandInTest() {

    @Test
    fun exploreListsProgrammesAndCategoriesAndOpensACategory() {
        logInAsMember()
        val (activity, host) = openExploreTab()
        awaitTexts(activity, "Core")
        // The last match: a category's name also labels the programme cards above the categories.
        tapRowOf(awaitTexts(activity, "Strength").last())

        // The category's overview loads its trainings: the seed's strength workout.
        fun trainings() = (host.childFragmentManager.primaryNavigationFragment as? MainCategoryOverviewFragment)
            ?.let { runBlocking { it.viewModel.uiState.first().first } }.orEmpty().filterIsInstance<ExploreBody.TrainingsBody>()
            .flatMap { body -> body.items.values.flatMap { it.trainings } }.map { it.title }
        waitForMainLooper("the category's trainings", { trainings() }) { "Legs for starters" in trainings() }
    }

    @Test
    fun aProgrammeCardOpensItsVideos() {
        logInAsMember()
        val (activity, host) = openExploreTab()
        tapRowOf(awaitTexts(activity, "Core").first())
        // The programme's details open under its id.
        awaitTexts(activity, "p1")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is JaldaNiaDetailsFragment)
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
