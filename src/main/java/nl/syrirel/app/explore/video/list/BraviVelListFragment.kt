/*
 * Shows content sections in a RecyclerView drawn by a controller and wires that list to two view
 * models. Section lists from lessonViewModel.analytics go straight to controller.setData, and
 * loadingState both hides the list on error and picks the screen name logged on resume. View model
 * events and filter errors go to two listeners that are injected with this fragment as their
 * parameter. A scroll listener shows or hides the header filter button depending on the first
 * visible section. The nested function classes each turn one view model method into a callback
 * handed to the controllers.
 */
package nl.syrirel.app.explore.video.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.feedback7.FeedbackFormBridge as ItemsListener
import app.filter2.Filter
import lifecycleflow.observeIn
import app.explore.video.BraviVelListEvents
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.FragmentZenveLorListBinding
import app.livedata.UiState as LegacyUIState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.AnalyticsScreen
import app.zenvelor.ContentSection
import app.zenvelor.BraviVelItem
import feature.feedback.FeatureFeedbackViewModel
import app.explore.video.BraviVelListViewModel
import kotlin.math.abs
import app.feedback.FeatureId
import nl.syrirel.app.explore.filter.TrainingFilterController

class BraviVelListFragment :
    Fragment(R.layout.fragment_zenve_lor_list) {

    private val ui by viewBinding(FragmentZenveLorListBinding::class.java)

    val tracker: AnalyticsTracker by inject()

    val lessonListener: BraviVelListEvents by inject {
        parametersOf(this)
    }

    val itemsListener: ItemsListener by inject {
        parametersOf(this)
    }

    /**
     * Scoped by FeatureId.BraviVel; bound into the layout as UI state, and its errors go to
     * itemsListener.
     */
    val filterViewModel: FeatureFeedbackViewModel by viewModel {
        parametersOf(FeatureId.BraviVel)
    }

    val lessonViewModel: BraviVelListViewModel by viewModel()

    /**
     * Built lazily on first controller access; its callback removes the given filter from
     * lessonViewModel.
     */
    val listFactory by lazy {
        TrainingFilterController(ErrorHandlerFunction(lessonViewModel))
    }

    /**
     * Lazy, so it is first created inside onViewCreated by setController; arguments are
     * positional, so their order must match the controller's constructor.
     */
    val controller by lazy {
        BraviVelListController(
            LoadMoreAction(lessonViewModel),
            listFactory,
            ItemClickHandler(
                lessonViewModel
            ),
            ItemStateCollector(lessonViewModel),
            ViewModelLaunchAction(lessonViewModel),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding variables are set before lifecycleOwner is assigned, and data binding uses that
        // owner to observe them.
        ui.setUiState(filterViewModel)
        ui.setViewModel(lessonViewModel)
        ui.apply {
            lifecycleOwner = viewLifecycleOwner
            recyclerView.setController(controller)
            lifecycleScope.launchWhenCreated { lessonListener }
            recyclerView.addOnScrollListener(HeaderVisibilityListener())
        }

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed, not when
        // the fragment is.
        lessonViewModel.loadingState.observeIn(viewLifecycleOwner, ::bindState)
        lessonViewModel.analytics.observeIn(viewLifecycleOwner, ::bindItems)
        lessonViewModel.events.observe(viewLifecycleOwner, lessonListener)
        filterViewModel.errors.observe(viewLifecycleOwner, itemsListener)
    }

    override fun onResume() {
        super.onResume()
        // Reads the current loading state once per resume; a null value falls to the else branch
        // and logs WorkoutsOnDemand.
        tracker.logAction(
            when (lessonViewModel.loadingState.value) {
                is LegacyUIState.ErrorState -> AnalyticsScreen.WorkoutsOnDemandError
                else -> AnalyticsScreen.WorkoutsOnDemand
            }
        )
    }

    private fun bindState(state: LegacyUIState) {
        // Only an error state hides the list; loading, success and any other state keep it
        // visible.
        ui.recyclerView.isVisible = state !is LegacyUIState.ErrorState
    }

    private fun bindItems(items: List<ContentSection>) {
        controller.setData(items)
    }

    // Shows the header filter button unless the filters section is at the top
    // and has not yet scrolled past the tab bar height.
    inner class HeaderVisibilityListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { lm ->
                val firstCompletelyVisibleItem = lm.findFirstVisibleItemPosition()
                val item =
                    controller.items?.getOrNull(
                        firstCompletelyVisibleItem
                    )
                // Example: if nav_tabs_height is 150 px and the filters row's top is -40, then 40
                // < 150 gives INVISIBLE; at a top of -160 the button is VISIBLE.
                ui.headerFilterButton.visibility =
                    if (item is ContentSection.Filters) {
                        val toolbarHeight =
                            context?.resources?.getDimensionPixelSize(R.dimen.nav_tabs_height)
                        // A null context means the fragment is detached, and the button is hidden.
                        if (toolbarHeight != null) {
                            // A null view, meaning the row is not laid out, also hides the button.
                            val view = lm.findViewByPosition(firstCompletelyVisibleItem)
                            if (view != null && abs(view.top) >= toolbarHeight) View.VISIBLE else View.INVISIBLE
                        } else View.INVISIBLE
                    } else View.VISIBLE
            }
        }
    }

    /**
     * Passed to TrainingFilterController; calls removeFilter with each filter it receives.
     */
    class ErrorHandlerFunction(
            private val receiver: BraviVelListViewModel
    ) : (Filter) -> Unit {
        override fun invoke(filter: Filter) {
            receiver.removeFilter(filter)
        }
    }

    /**
     * First controller argument; calls openFilters on each call.
     */
    class LoadMoreAction(
            private val receiver: BraviVelListViewModel
    ) : () -> Unit {
        override fun invoke() {
            receiver.openFilters()
        }
    }

    /**
     * Last controller argument; each call runs observeBraviVelItems.
     */
    class ViewModelLaunchAction(
            private val receiver: BraviVelListViewModel
    ) : () -> Unit {
        override fun invoke() {
            receiver.observeBraviVelItems()
        }
    }

    /**
     * Forwards the tapped item's UI model to braviVelLike.
     */
    class ItemStateCollector(
            private val receiver: BraviVelListViewModel
    ) : (BraviVelItem.BraviVelUIModel) -> Unit {
        override fun invoke(uiModel: BraviVelItem.BraviVelUIModel) {
            receiver.braviVelLike(uiModel)
        }
    }

    /**
     * Forwards the clicked item's UI model to eventsOnClick.
     */
    class ItemClickHandler(
            private val receiver: BraviVelListViewModel
    ) : (BraviVelItem.BraviVelUIModel) -> Unit {
        override fun invoke(uiModel: BraviVelItem.BraviVelUIModel) {
            receiver.eventsOnClick(uiModel)
        }
    }
}
