/*
 * Builds an ExploreMeController by hand, its handlers wired to a bare ExploreMeFragment and to
 * no-op lambdas. It feeds the controller four sections and then an error state, reading the
 * adapter's model copy after each. The lifecycle owner only supplies a coroutine scope for the
 * series controller. The retry counter shows the error row's button reaches the controller's
 * callback.
 */
package explore

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.callbacks.NullaryFunction
import app.error.ErrorCause
import app.explore.deeplink.DeeplinkModelFactory
import app.explore.models.GenericErrorItemBindingModel
import app.explore.series2.ExploreSeriesController2
import app.explore.ui.ExploreTrainPagerAdapter
import app.explore2.ExploreHeader
import app.explore2.ExploreSection
import app.livedata.UiState
import app.recyclerview.GridEpoxyRecyclerViewModel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import explore2.ExploreMeRecyclerModel
import jaldania.JaldaNiaProgramsHandler
import maincategories.DefaultProfileImageRequest
import nl.syrirel.app.R
import nl.syrirel.app.explore.me.ExploreMeController
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Explore tab: the view model's sections become the list's rows, placeholders while loading and an error row on failure. */
@RunWith(RobolectricTestRunner::class)
class ExploreMeListTest {

    /**
     * Never added to an activity here. It only serves as the receiver for the handler classes
     * below.
     */
    private val fragment = ExploreMeFragment()
    /**
     * Nothing moves this registry out of its initial state. It exists to give the series
     * controller a lifecycleScope.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }
    /**
     * Raised by the controller's onRetryClicked.
     */
    private var retried = 0

    private val controller = ExploreMeController(
        jaldaNiaProgramsHandler = JaldaNiaProgramsHandler({ _, _, _, _ -> }, {}, {}, NullaryFunction {}),
        favoritesTrainingHandler = ExploreMeRecyclerModel(
            ExploreMeFragment.ExploreMeStateHandler(fragment),
            ExploreMeFragment.ExploreMeTrainingHandler(fragment),
            ExploreMeFragment.ExploreMeLoadMoreAction(fragment),
        ),
        favoriteSeriesHandler = ExploreSeriesController2(
            ExploreMeFragment.ExploreSeriesClickHandler(fragment),
            ExploreMeFragment.ExploreSeriesLoader(fragment),
            ExploreMeFragment.ExploreMeRetryAction(fragment),
            owner.lifecycleScope,
        ),
        deeplinksHandler = DeeplinkModelFactory(ExploreTrainPagerAdapter(), { _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }),
        mainCategoriesHandler = DefaultProfileImageRequest {},
        onRetryClicked = { retried++ },
    )

    /**
     * Four sections: the categories header, a one-category grid, a favourites header flagged empty
     * and an empty favourites list. They should become four rows, with the grid second and a
     * carousel fourth.
     */
    private val sections = listOf(
        ExploreHeader.MainCategoriesHeader("Categories"),
        ExploreSection.MainCategoriesSection(listOf(MainCategoryUIModel("c1", "Strength", "", "", ""))),
        ExploreHeader.FavoritesHeader("Favourites", isEmpty = true),
        ExploreSection.FavoritesSection(emptyList()),
    )

    /** The app builds and diffs the list's models on a background thread. */
    private fun awaitRows(count: Int): List<EpoxyModel<*>> {
        // Polls up to 200 times, 25 ms apart, idling the main looper each time, so it waits about
        // five seconds before throwing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns from awaitRows as soon as the model copy has exactly count rows. Inline
            // repeat and let allow this non-local return.
            controller.adapter.copyOfModels.takeIf { it.size == count }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no list with $count rows")
    }

    @Test
    fun sectionsBecomeRows() {
        controller.setData(sections)
        val rows = awaitRows(4)
        assertEquals(GridEpoxyRecyclerViewModel::class.java, rows[1].javaClass)
        assertEquals(CarouselModel_::class.java, rows[3].javaClass)

        // An error state replaces every row with a single error row.
        controller.setState(UiState.ErrorState(ErrorCause.Server))
        val error = awaitRows(1).single() as GenericErrorItemBindingModel
        // A server fault reads as one (every screen's error text comes from the cause).
        assertEquals(R.string.wl_global_error_server, error.message)
        // Invoking the row's retry must reach the onRetryClicked lambda given to the controller,
        // raising retried from 0 to 1.
        error.onRetryClicked.invoke()
        assertEquals(1, retried)
    }
}
