package explore

import alternatives.waitForMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.client.BackendStandInTest
import app.explore.model.ExploreBody
import app.explore.models.HistoryItemLoadingBindingModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import nl.syrirel.app.generic.view.FilterToggleButton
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
        tapRowOf(awaitTexts(activity, "Strength").single())

        // The category's overview loads its trainings: the seed's strength workout.
        fun items() = (host.childFragmentManager.primaryNavigationFragment as? MainCategoryOverviewFragment)
            ?.let { runBlocking { it.viewModel.uiState.first().first } }.orEmpty().filterIsInstance<ExploreBody.TrainingsBody>()
            .flatMap { body -> body.items.values.flatMap { it.trainings } }
        fun trainings() = items().map { it.title }
        waitForMainLooper("the category's trainings", { trainings() }) { "Legs for starters" in trainings() }
        // The overview shows them.
        awaitTexts(activity, "Legs for starters")
        // Its heart makes the workout a favourite and a second tap removes it: the overview follows each.
        fun legs() = items().first { it.title == "Legs for starters" }
        for (favourite in listOf(true, false)) {
            (host.childFragmentManager.primaryNavigationFragment as MainCategoryOverviewFragment).viewModel.onTrainingLikeClicked(legs())
            waitForMainLooper("the workout's heart", { legs().isFavorite }) { legs().isFavorite == favourite }
        }

        // Its filter opens for the category: the apply button counts the category's two trainings.
        tapRowOf(awaitTexts(activity, "Filter").single())
        val filter = org.robolectric.Robolectric.buildActivity(FilterMainCategoryTrainingsActivity::class.java,
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity).setup().get()
        awaitTexts(filter, "Show 2 results")
        // A chosen level, then Clear filters: every chip is drawn unchosen again.
        tapRowOf(awaitTexts(filter, "Beginner").single())
        tapRowOf(awaitTexts(filter, "Clear filters").single())
        fun chosen() = filter.window.decorView.allViews.filterIsInstance<FilterToggleButton>().filter { it.checked }.toList()
        waitForMainLooper("no chip chosen", { chosen() }) { chosen().isEmpty() }
    }

    @Test
    fun favouritesSeeAllListsTheFavourites() {
        logInAsMember()
        // The member favourited two videos, as a video's heart does, and a series, as the series' heart does.
        runBlocking { org.koin.core.context.GlobalContext.get().get<app.api.TrainingFavoritesApi>().run { addTrainingToCalendar("v1"); addTrainingToCalendar("v2") } }
        runBlocking { org.koin.core.context.GlobalContext.get().get<app.repository.RemoteDataSource>().fetchSchedule("ws1") }
        val (activity, host) = openExploreTab()
        awaitTexts(activity, "Your favourites")
        // A member sees the favourite series under the workout series' heading.
        awaitTexts(activity, "Strong in four weeks")
        awaitTexts(activity, "Series")
        // The favourites header's see-all, above the series header's.
        tapRowOf(awaitTexts(activity, "See all").first())
        awaitTexts(activity, "Cardio blast")
        awaitTexts(activity, "Core in ten")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is nl.syrirel.app.explore.favorites.ExploreFavoritesFragment)
    }

    @Test
    fun aMemberWithNoFavouriteSeriesSeesNoSeriesHeading() {
        logInAsMember()
        val (activity, _) = openExploreTab()
        // The loaded list, in its order: the categories above the favourites.
        fun top(text: String) = IntArray(2).also(awaitTexts(activity, text).single()::getLocationOnScreen)[1]
        assertTrue(top("Strength") < top("Your favourites"))
        // No series is a favourite: no series heading over an empty row.
        assertTrue(activity.window.decorView.allViews.filterIsInstance<TextView>().none { it.isShown && it.text.toString() == "Series" })
    }

    @Test
    fun popularTrainingsListTheTrainings() {
        logInAsMember()
        val (activity, host) = openExploreTab()
        // The pager's popular page: its back button shows the back arrow, not a bare button ground.
        val back = (awaitTexts(activity, "Popular").first().parent as View).findViewById<ImageButton>(nl.syrirel.R.id.backButton)
        assertTrue(back.drawable != null && back.background == null)
        tapRowOf(awaitTexts(activity, "Popular").first())
        // The overview counts the member's trainings the backend gives: two workouts and a video.
        awaitTexts(activity, "3 workouts • Beginner and Intermediate")
        awaitTexts(activity, "Legs for starters")
        // A workout that needs neither machines nor equipment says so.
        awaitTexts(activity, "Intermediate - No equipment")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ExplorePopularTrainingsFragment)
        // A workout's heart fills it and leaves the list in its order: the workouts, then the video.
        fun heart() = (awaitTexts(activity, "Home burner").single().parent.parent as ViewGroup).children.filterIsInstance<ImageButton>().single()
        tapRowOf(heart())
        waitForMainLooper("the workout's heart", { heart().isSelected }) { heart().isSelected }
        fun top(text: String) = IntArray(2).also(awaitTexts(activity, text).single()::getLocationOnScreen)[1]
        assertTrue(top("Legs for starters") < top("Home burner") && top("Home burner") < top("Core in ten"))
    }

    @Test
    fun popularTrainingsLeaveTheLoadingStateOnceListed() {
        logInAsMember()
        val (activity, host) = openExploreTab()
        tapRowOf(awaitTexts(activity, "Popular").first())
        awaitTexts(activity, "Legs for starters")
        // The trainings are listed: the loading state's placeholder rows below them go.
        val list = (host.childFragmentManager.primaryNavigationFragment as ExplorePopularTrainingsFragment)
            .requireView().findViewById<RecyclerView>(nl.syrirel.R.id.recyclerView)
        fun placeholders() = (list.adapter as EpoxyControllerAdapter).copyOfModels.count { it is HistoryItemLoadingBindingModel }
        waitForMainLooper("no placeholder rows", { placeholders() }) { placeholders() == 0 }
    }

    @Test
    fun aGuestListsTheProgrammesAndOpensOneWithItsVideos() {
        // The partner programmes are shown to those not logged in as a member: a guest.
        runBlocking { org.koin.core.context.GlobalContext.get().get<app.transport.Transport>().disconnect() }
        val (activity, host) = openExploreTab()
        // The programmes header's see-all lists the programmes; a tapped one opens its details.
        tapRowOf(awaitTexts(activity, "See all").single())
        awaitTexts(activity, "Core")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is nl.syrirel.app.explore.jaldania.JaldaNiaOverviewFragment)
        tapRowOf(awaitTexts(activity, "Core").single())
        // The programme's details list its videos.
        awaitTexts(activity, "Short core sessions.")
        awaitTexts(activity, "Core in ten")
        assertTrue(host.childFragmentManager.primaryNavigationFragment is nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment)
    }
}
