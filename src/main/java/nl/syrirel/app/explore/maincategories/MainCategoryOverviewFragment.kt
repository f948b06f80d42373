/*
 * Shows the training items of one main category, read from the fragment arguments, in a recycler
 * view driven by a MainCategoryOverviewController. The view model's uiState supplies items and
 * load state to the controller, and the controller's callbacks send likes, clicks, tab changes,
 * filter removal and refetches back to the view model. Navigation events from the view model's
 * screenListener are handed to the navigator. The enter transition is postponed in onCreate and
 * can only be restarted through startPostponedEnterTransition, which is passed to the controller.
 */
package nl.syrirel.app.explore.maincategories

import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.transition.TransitionSet
import by.kirich1409.viewbindingdelegate.viewBinding
import app.explore.model.ExploreItem
import app.explore.model.MainCategoryOverviewArgs
import app.explore.navigation.CategoryCallbacks
import app.generic.widget.HeaderScrollListener
import app.livedata.UiState
import app.explore.navigation.MainCategoryArgs
import app.explore.navigation.MainCategoryNavigator
import explore.maincategory.MainCategoryOverviewViewModel
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.R
import nl.syrirel.databinding.FragmentMainCategoryOverviewBinding
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui5.addOnEndListener
import app.ui5.configureSharedElementTransitions
import app.ui.util.collectWhen
import app.ui.util.getFormattedString
import app.ui.util.show

internal class MainCategoryOverviewFragment : Fragment(R.layout.fragment_main_category_overview) {

    /**
     * The navigator is built with this fragment as its parameter.
     */
    private val navigator by inject<MainCategoryNavigator> { parametersOf(this) }
    private val analytics by inject<AnalyticsTracker>()

    val ui: FragmentMainCategoryOverviewBinding by viewBinding(FragmentMainCategoryOverviewBinding::class.java)
    /**
     * The view model's arguments come from mainCategory(), so they hold null when the fragment has
     * no usable category argument.
     */
    val viewModel by viewModel<MainCategoryOverviewViewModel> { parametersOf(MainCategoryOverviewArgs(mainCategory())) }

    /**
     * Built on first access to value, which first happens when the scroll listener is set up in
     * onViewCreated; the filter-removal callback does nothing when mainCategory() is null.
     */
    val controller: Lazy<MainCategoryOverviewController> = lazy {
        MainCategoryOverviewController(
            CategoryCallbacks(viewModel::onTrainingLikeClicked, viewModel::onTrainingClicked, viewModel::onTabSelected),
            TrainingFilterController { filter -> mainCategory()?.let { viewModel.onRemoveFilterClicked(it.id, filter) } },
            viewModel::onTabSelected,
            viewModel::onFilterButtonClicked,
            viewModel::fetchItems,
            ::startPostponedEnterTransition,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays postponed until the controller calls the startPostponedEnterTransition reference
        // it was given.
        postponeEnterTransition()
        configureSharedElementTransitions(R.dimen.main_category_corner_radius, 300L, 250L)
    }

    override fun onResume() {
        super.onResume()
        val title = mainCategory()?.title
        if (title != null) {
            // Logged on every resume and skipped without a title; for example "Yoga & Core"
            // becomes "Yoga And Core" and then "Yoga_And_Core".
            analytics.logActionWithParams(
                AnalyticsScreen.WorkoutsCategory,
                Pair(AnalyticsParam.WorkoutCategory, title.replace("&", "And").replace(' ', '_'))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, data updates from the controller are applied without item change
        // animations.
        ui.recyclerView.itemAnimator = null
        ViewCompat.setTransitionName(
            ui.toolbar.toolbarContainer,
            context?.getFormattedString(R.string.transition_toolbar)
        )
        ui.setViewModel(this.viewModel)
        val arguments = arguments
        // Same lookup as mainCategory(): API 33 and above goes through MainCategoryArgs, older
        // versions use getSerializable with a safe cast that yields null on a type mismatch.
        val categoryModel = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                MainCategoryArgs.getMainCategoryExtra(arguments) as MainCategoryUIModel?
            } else {
                arguments.getSerializable("mainCategoryExtra") as? MainCategoryUIModel
            }
        } else {
            null
        }
        // Falls back to an empty title when no category model is found.
        ui.setTitle(categoryModel?.title ?: "")
        ui.lifecycleOwner = viewLifecycleOwner

        // Initial toolbar state: only the light back button background is visible
        val headerBackground = ui.toolbar.separator
        headerBackground.show()
        headerBackground.alpha = 0f
        val headerTitle = ui.toolbar.titleText
        headerTitle.show()
        headerTitle.alpha = 0f
        val lightBackButtonBackground = ui.toolbar.backArea
        lightBackButtonBackground.show()
        lightBackButtonBackground.alpha = 1f
        val darkBackButtonBackground = ui.toolbar.backButton
        darkBackButtonBackground.show()
        darkBackButtonBackground.alpha = 0f

        // The listener gets the toolbar and the controller's isHeader check; reading
        // controller.value here creates the controller.
        ui.recyclerView.addOnScrollListener(
            HeaderScrollListener(
                ui.toolbar,
                controller.value::isHeader
            )
        )
        // A hardware layer is kept only while the shared element enter transition runs.
        this.view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Once the shared elements are in place, the hardware layer is no longer needed.
        (sharedElementEnterTransition as? TransitionSet)?.let { transition ->
            addOnEndListener(transition) { view?.setLayerType(View.LAYER_TYPE_NONE, null) }
        }
        ui.recyclerView.setController(controller.value)

        // Each emission is a pair of items and state; items are bound before the state.
        viewModel.uiState
            .collectWhen(viewLifecycleOwner) { (items, state) ->
                bindItems(items)
                bindState(state)
            }

        viewModel.screenListener
            .observe(viewLifecycleOwner, navigator)
        // Requests the items each time the view is created.
        viewModel.fetchItems()
    }

    private fun bindItems(items: List<ExploreItem>) {
        controller.value.setData(items)
    }

    private fun bindState(state: UiState) {
        controller.value.setState(state)
    }

    /**
     * Returns null when arguments are missing or the stored value is not a MainCategoryUIModel.
     */
    fun mainCategory(): MainCategoryUIModel? {
        val arguments = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= 33) {
            MainCategoryArgs.getMainCategoryExtra(arguments) as MainCategoryUIModel?
        } else {
            arguments.getSerializable("mainCategoryExtra") as? MainCategoryUIModel
        }
    }
}
