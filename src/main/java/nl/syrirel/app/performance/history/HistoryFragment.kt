/*
 * Shows a paged history list. The fragment gets a HistoryViewModel from Koin and builds a
 * HistoryController that calls back into it for paging, item, like and workout clicks, retry and
 * the empty-state action. In onViewCreated the binding gets the view model, the controller is
 * attached to the recycler view, and the view model's UI state and list entries are collected into
 * the controller. View-model events go to a HistoryNavigator built with this fragment.
 */
package nl.syrirel.app.performance.history

import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui5.AnimationCallbacks
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.util.collectWhen
import history2.HistoryNavigator
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.FragmentHistoryBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.performance.history.HistoryViewModel
import schedule.list.ListEntry

class HistoryFragment :
    Fragment(R.layout.fragment_history) {

    /**
     * parametersOf(this) hands this fragment to Koin when it creates the navigator.
     */
    private val listener by inject<HistoryNavigator> { parametersOf(this) }
    private val analytics by inject<AnalyticsTracker>()

    /**
     * The controller is built lazily, on first use in onViewCreated, and then kept as a fragment
     * field, so a recreated view reuses the same instance.
     */
    private val controller by lazy {
        HistoryController(
            uiViewModel::loadNextPage,
            uiViewModel::onItemClicked,
            uiViewModel::onLikeClicked,
            uiViewModel::onWorkoutClicked,
            uiViewModel::retry,
            uiViewModel::onEmptyStateActionClicked
        )
    }

    private val ui: FragmentHistoryBinding by viewBinding(FragmentHistoryBinding::class.java)
    val uiViewModel by viewModel<HistoryViewModel>()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A nextAnim of 0 means no animation resource, and a detached fragment has no context;
        // either case leaves animation null.
        val animation = context?.takeIf { nextAnim != 0 }?.let { AnimationUtils.loadAnimation(it, nextAnim) }
        // onScreenOpened runs once an enter animation finishes, or at once when the screen enters
        // without one; exit transitions never trigger it.
        if (enter) animation?.setAnimationListener(AnimationCallbacks(null, { uiViewModel.onScreenOpened() }, null)) ?: uiViewModel.onScreenOpened()
        return animation ?: super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so coming back to the screen logs it again.
        analytics.logAction(AnalyticsScreen.PerformanceHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.setViewModel(uiViewModel)
        ui.lifecycleOwner = viewLifecycleOwner
        // A screen added while its host is not on screen yet (a link opening the tab and this page
        // at once) enters with no transition at all, so onCreateAnimation does not load it.
        if (parentFragment?.view?.isAttachedToWindow == false) uiViewModel.onScreenOpened()

        ui.recyclerView.setController(controller)

        // This asks for a model build once the fragment is at least CREATED, separately from the
        // collectors below.
        lifecycleScope.launchWhenCreated {
            controller.requestModelBuild()
        }

        // UI state and list entries arrive on separate flows, feeding setState and setData
        // respectively.
        uiViewModel.uiStateFlow.collectWhen(viewLifecycleOwner, block = controller::setState)
        uiViewModel.listState.collectWhen(viewLifecycleOwner, block = ::bindItems)
        uiViewModel.events.observe(viewLifecycleOwner, listener)
    }

    private fun bindItems(items: List<ListEntry>) {
        controller.setData(items)
    }
}
