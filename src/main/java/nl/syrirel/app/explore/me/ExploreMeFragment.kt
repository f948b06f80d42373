package nl.syrirel.app.explore.me

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.explore.deeplink.DeeplinkModelFactory
import app.explore.me.ExploreMeViewModel
import app.explore.me.OpenJaldaNiaProgramOverviewRef
import app.explore.series2.ExploreSeriesController2
import app.explore.ui.ExploreMeNavigator
import app.explore.ui.ExploreTrainPagerAdapter
import app.explore.ui.JaldaNiaDetailsDirections
import app.explore.ui.MainCategoryOverviewDirections
import app.explore2.ExploreMeArgs
import app.error2.DeepLink
import app.ui.util.collectWhen
import app.ui5.navigateWithDirections
import app.zenvelor.BraviVelItem
import by.kirich1409.viewbindingdelegate.viewBinding
import explore.favorite.ExploreFavoriteViewModel
import explore.series.presentation.ExploreSeriesViewModel
import explore2.ExploreMeRecyclerModel
import jaldania.JaldaNiaProgramsHandler
import maincategories.DefaultProfileImageRequest
import nl.syrirel.R
import nl.syrirel.databinding.FragmentExploreMeBinding
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The explore tab. Its view model builds the explore sections, which [ExploreMeController] shows
 * in the list; the view model's single events and the list's clicks open their destinations
 * through [ExploreMeNavigator], while the view is shown.
 */
class ExploreMeFragment : Fragment(R.layout.fragment_explore_me) {

    val ui by viewBinding(FragmentExploreMeBinding::class.java)

    /** The tab opens with the deeplink the main screen hands on, if any. */
    internal val viewModel: ExploreMeViewModel by viewModel { parametersOf(ExploreMeArgs(arguments?.getString("deeplink")?.let(DeepLink::fromValue))) }

    /** Removes a favourite training from the favourites carousel. */
    internal val favoritesViewModel: ExploreFavoriteViewModel by viewModel()

    /** Likes and unlikes a series of the series carousel. */
    internal val seriesViewModel: ExploreSeriesViewModel by viewModel()

    internal val navigator: ExploreMeNavigator by inject { parametersOf(this) }

    private var controller: ExploreMeController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = ExploreMeController(
            jaldaNiaProgramsHandler = JaldaNiaProgramsHandler(
                onBind = { _, _, _, program -> findNavController().navigateWithDirections(JaldaNiaDetailsDirections(program)) },
                onAutoScroll = { ui.recyclerView.requestLayout() },
                onUpdate = { startPostponedEnterTransition() },
                onSeeAllClicked = { OpenJaldaNiaProgramOverviewRef.INSTANCE(navigator) },
            ).also { it.scope = viewLifecycleOwner.lifecycleScope },
            favoritesTrainingHandler = ExploreMeRecyclerModel(
                ExploreMeStateHandler(this),
                ExploreMeTrainingHandler(this),
                ExploreMeLoadMoreAction(this),
            ),
            favoriteSeriesHandler = ExploreSeriesController2(
                ExploreSeriesClickHandler(this),
                ExploreSeriesLoader(this),
                ExploreMeRetryAction(this),
                viewLifecycleOwner.lifecycleScope,
            ),
            deeplinksHandler = DeeplinkModelFactory(
                ExploreTrainPagerAdapter(),
                onPrimaryClick = { _, _, _ -> navigator.openRecents() },
                onSecondaryClick = { _, _, _ -> navigator.openTrainings() },
                onTertiaryClick = { _, _, _ -> navigator.openDemandedTrainings() },
            ),
            mainCategoriesHandler = DefaultProfileImageRequest { category ->
                findNavController().navigateWithDirections(MainCategoryOverviewDirections(category))
            },
            onRetryClicked = { viewModel.loadItems(true) },
        )
        this.controller = controller
        ui.recyclerView.setController(controller)
        viewModel.itemsFlow.collectWhen(viewLifecycleOwner) { items -> controller.setData(items) }
        viewModel.loadingStateFlow.collectWhen(viewLifecycleOwner) { state -> controller.setState(state) }
        viewModel.singleEvents.collectWhen(viewLifecycleOwner) { event -> event(navigator) }
    }

    override fun onDestroyView() {
        controller = null
        super.onDestroyView()
    }

    /** A favourite training tapped in the carousel: a lesson opens its video, a workout its overview. */
    class ExploreMeStateHandler(private val fragment: ExploreMeFragment) : (BraviVelItem) -> Unit {
        override fun invoke(item: BraviVelItem) = when (item) {
            is BraviVelItem.BraviVelUIModel -> fragment.navigator.openBraviVel(item.video)
            is BraviVelItem.WorkoutUIModel -> fragment.navigator.openWorkout(item.workout)
        }
    }

    /** The favourite button of a training in the carousel: the training leaves the favourites. */
    class ExploreMeTrainingHandler(private val fragment: ExploreMeFragment) : (BraviVelItem) -> Unit {
        override fun invoke(item: BraviVelItem) = fragment.favoritesViewModel.favoriteDislikeClickedAction(item)
    }

    /** The favourites header's see-all link: the list of favourite trainings. */
    class ExploreMeLoadMoreAction(private val fragment: ExploreMeFragment) : () -> Unit {
        override fun invoke() = fragment.navigator.openBookings()
    }

    /** A series tapped in the series carousel opens its details. */
    class ExploreSeriesClickHandler(private val fragment: ExploreMeFragment) : (ExploreSeriesUIModel) -> Unit {
        override fun invoke(series: ExploreSeriesUIModel) = fragment.navigator.openSeries(series)
    }

    /** The like button of a series in the carousel. */
    class ExploreSeriesLoader(private val fragment: ExploreMeFragment) : (ExploreSeriesUIModel) -> Unit {
        override fun invoke(series: ExploreSeriesUIModel) = fragment.seriesViewModel.onLikeClicked(series)
    }

    /** The series header's see-all link: the series overview. */
    class ExploreMeRetryAction(private val fragment: ExploreMeFragment) : () -> Unit {
        override fun invoke() = fragment.navigator.openWorkoutSeriesList()
    }
}
