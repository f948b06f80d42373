/*
 * Shows popular trainings in a recycler view driven by a controller, under a toolbar header that
 * changes as the list scrolls. The view model's load state and item list feed the controller
 * through bindState and bindItems, while the controller's clicks go back to view model methods and
 * the view model's actions go to the injected navigator. The shared-element enter transition is
 * postponed in onCreate and only started when the controller calls onModelsBuilt. That call also
 * turns item animations back on.
 */
package nl.syrirel.app.explore.popular

import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.util.ViewUtils
import app.ui.util.getFormattedString
import app.livedata.UiState
import app.training.content.ListItem
import explore.popular.ui.PopularFragmentNavigator
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.FragmentExplorePopularTrainingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui5.configureSharedElementTransitions
import app.explore.popular.ExplorePopularTrainingsViewModel
import app.generic.widget.HeaderScrollListener

class ExplorePopularTrainingsFragment :
    Fragment(R.layout.fragment_explore_popular_trainings) {

    /**
     * The navigator is built with this fragment as its parameter and later receives every action
     * the view model emits.
     */
    private val itemObserverLazy: Lazy<PopularFragmentNavigator> = inject { parametersOf(this) }
    private val trackerLazy: Lazy<AnalyticsTracker> = inject()
    private val viewModelLazy: Lazy<ExplorePopularTrainingsViewModel> = viewModel()
    private val ui: FragmentExplorePopularTrainingsBinding by viewBinding(FragmentExplorePopularTrainingsBinding::class.java)
    private val viewModel: ExplorePopularTrainingsViewModel get() = viewModelLazy.value
    /**
     * The lazy belongs to the fragment rather than the view, so after the view is recreated the
     * same controller is attached to the new recycler view.
     */
    private val controllerLazy = lazy {
        ExplorePopularTrainingsController(
            onRetryClicked = viewModel::loadTrainings,
            onTrainingClicked = viewModel::onTrainingClicked,
            onTrainingLiked = viewModel::onTrainingLiked,
            onExploreTrainingsClicked = viewModel::onExploreTrainingsClicked,
            onHeaderImageLoaded = ::onModelsBuilt,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resumed in onModelsBuilt, so the transition waits until the controller reports its
        // header image as loaded.
        postponeEnterTransition()
        // Uses the category corner radius and 500 ms durations.
        configureSharedElementTransitions(R.dimen.main_category_corner_radius, 500L, 500L)
    }

    override fun onResume() {
        super.onResume()
        // A null state means nothing has loaded yet, so no screen is logged. An error state logs
        // the error screen, and any other state logs the normal one.
        val state = viewModel.loadState.value
        if (state != null) {
            trackerLazy.value.logAction(
                when (state) {
                    is UiState.ErrorState -> AnalyticsScreen.WorkoutsMostPopularError
                    else -> AnalyticsScreen.WorkoutsMostPopular
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setTransitionName(ui.toolbar.toolbarContainer, context?.getFormattedString(R.string.transition_name_popular_title))
        // Turned off so the first items appear without animating. onModelsBuilt installs a
        // DefaultItemAnimator.
        ui.recyclerView.itemAnimator = null
        ui.setViewModel(viewModel)
        ui.lifecycleOwner = viewLifecycleOwner
        // Header parts start hidden and fade in while scrolling
        val headerBackground = ui.toolbar.separator
        ViewUtils.prepare(headerBackground)
        headerBackground.alpha = 0f
        val headerTitle = ui.toolbar.titleText
        ViewUtils.prepare(headerTitle)
        headerTitle.alpha = 0f
        val lightBackButtonBackground = ui.toolbar.backArea
        ViewUtils.prepare(lightBackButtonBackground)
        // Unlike the other header parts, the light back background starts fully opaque while the
        // dark one starts transparent.
        lightBackButtonBackground.alpha = 1f
        val darkBackButtonBackground = ui.toolbar.backButton
        ViewUtils.prepare(darkBackButtonBackground)
        darkBackButtonBackground.alpha = 0f
        ui.recyclerView.setController(controllerLazy.value)
        ui.recyclerView
            .addOnScrollListener(HeaderScrollListener(ui.toolbar, controllerLazy.value::isHeader))
        viewModel.actions.observe(viewLifecycleOwner, itemObserverLazy.value)
        // Both observers are bound to the view lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.loadState.observe(viewLifecycleOwner, ::bindState)
        viewModel.lazyValue.observe(viewLifecycleOwner, ::bindItems)
    }

    private fun bindState(state: UiState) {
        controllerLazy.value.setState(state)
    }

    private fun bindItems(items: List<ListItem>) {
        controllerLazy.value.setData(items)
    }

    /**
     * Invoked by the controller through its onHeaderImageLoaded callback.
     */
    private fun onModelsBuilt() {
        startPostponedEnterTransition()
        ui.recyclerView.itemAnimator = DefaultItemAnimator()
    }
}
