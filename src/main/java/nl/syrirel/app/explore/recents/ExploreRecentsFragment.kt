/*
 * Hosts the recent-trainings list. It creates an `ExploreRecentsController` whose callbacks
 * forward to the view model, then feeds it from the view model's LiveData. The recents stream
 * supplies the item list through `setData`, and the UI-state stream supplies the state through
 * `setState`. Both are observed on the view lifecycle. Events from the event channel go to the
 * presenter. An analytics action is logged on every resume.
 */
package nl.syrirel.app.explore.recents

import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import explore.recents.ExploreRecentsViewModel
import nl.syrirel.R
import nl.syrirel.databinding.FragmentExploreRecentsBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import presenter.ExploreRecentsPresenter
import app.tracking.AnalyticsTracker
import app.ui5.bindController
import app.livedata.UiState
import app.recents.model.RecentsUiModel
import by.kirich1409.viewbindingdelegate.viewBinding

class ExploreRecentsFragment : Fragment(R.layout.fragment_explore_recents) {

    private val viewModel: ExploreRecentsViewModel by inject()

    /**
     * `parametersOf(this)` hands this fragment to the presenter. The lazy `inject` creates the
     * presenter on its first use, when the event channel is observed.
     */
    private val presenter: ExploreRecentsPresenter by inject { parametersOf(this) }

    private val analytics: AnalyticsTracker by inject()

    private val binding: FragmentExploreRecentsBinding by viewBinding()

    /**
     * This field is nullable, so `bindRecents` and `bindState` do nothing while no controller has
     * been set.
     */
    private var controller: ExploreRecentsController? = null

    override fun onResume() {
        super.onResume()
        analytics.logAction(AnalyticsScreen.WorkoutsRecentlyAdded)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Setting the owner lets data-binding expressions on `viewModel` refresh as its LiveData
        // changes.
        binding.lifecycleOwner = viewLifecycleOwner

        val controller = ExploreRecentsController(
            onLikeClicked = viewModel::onTrainingLikeClicked,
            onTrainingClicked = viewModel::onTrainingClicked,
            onRetryClicked = viewModel::onRetryClicked,
            onViewAllClicked = { viewModel.onViewAllClicked() }
        )
        binding.recentList.setController(controller)
        binding.recentList.bindController(controller)
        // The controller must be stored before the observers below are registered. LiveData can
        // deliver its current value as soon as `observe` is called, and that value would otherwise
        // be dropped.
        this.controller = controller

        viewModel.recents.observe(
            viewLifecycleOwner,
            ::bindRecents
        )


        viewModel.eventChannel.observe(
            viewLifecycleOwner,
            presenter
        )
        viewModel.uiStateLiveData.observe(
            viewLifecycleOwner,
            ::bindState
        )
    }

    private fun bindRecents(recents: RecentsUiModel) {
        // Only the `trainings` list of the UI model reaches the controller.
        controller?.setData(recents.trainings)
    }

    private fun bindState(state: UiState) {
        controller?.setState(state)
    }
}
