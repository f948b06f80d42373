/*
 * Hosts the program overview list and wires it to its view model, navigation and a shared-element
 * transition. On view creation it postpones the enter transition, gives the controller the
 * lifecycle scope and reenter transition, and adds spacing rules for the first and last items. It
 * then collects programs and loading state from the view model into the controller and observes
 * its events. Three small function classes link the controller callbacks to navigation to the
 * details screen, a reload of programs and the start of the postponed transition. A screen action
 * is logged on each resume.
 */
package nl.syrirel.app.explore.jaldania

import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.transition.Transition
import by.kirich1409.viewbindingdelegate.viewBinding
import app.recyclerview.ConstraintSpacingDecoration
import Y8.BackNavigator
import app.explore.jaldania2.LoadJaldaNiaProgramsContinuation
import app.explore.ui.JaldaNiaDetailsDirections
import awards.toErrorCause
import app.explore.jaldania2.JaldaNiaOverviewViewModel
import nl.syrirel.R
import nl.syrirel.databinding.FragmentJaldaNiaOverviewBinding
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import app.livedata.UiState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.model.ScrollThresholdConfig
import app.tracking.AnalyticsTracker
import app.ui5.bindController
import app.ui5.navigateWithDirectionsAndExtras
import app.ui.util.asyncOn
import app.ui.util.collectWhen
import app.ui.util.getFormattedString
import uistate.setError

class JaldaNiaOverviewFragment : Fragment(R.layout.fragment_les_mills_overview) {

    /**
     * Built with this fragment as its parameter; the same instance observes view model events and
     * supplies the fragment used for navigation on clicks.
     */
    private val stateObserver: BackNavigator by inject {
        parametersOf(this@JaldaNiaOverviewFragment)
    }

    private val analyticsTracker: AnalyticsTracker by inject()

    private val viewModel: JaldaNiaOverviewViewModel by viewModel()

    private val ui by viewBinding(FragmentJaldaNiaOverviewBinding::class.java)

    /**
     * Created on first use in onViewCreated; the callbacks keep references to the navigator, view
     * model and this fragment.
     */
    private val controller by lazy {
        JaldaNiaOverviewController(
            onItemClicked = ProgramClickNavigator(stateObserver),
            onRetryClicked = ProgramsErrorRetryAction(viewModel),
            onImageLoaded = StartPostponedTransitionAction(this@JaldaNiaOverviewFragment)
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.logAction(AnalyticsScreen.WorkoutsJaldaNiaAll)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition starts once the controller reports a bound item image
        postponeEnterTransition()

        ui.setViewModel(viewModel)
        ui.lifecycleOwner = viewLifecycleOwner

        // Without a context, the scope, transition, adapter and spacing setup are skipped, while
        // the controller binding below still runs.
        context?.let {
            controller.updateLifecycleScope(
                lifecycleScope = lifecycleScope
            )
            controller.updateReenterTransition(
                reenterTransition = reenterTransition as? Transition
            )

            ui.recyclerView.apply {
                setController(controller)

                val thresholdSmallestDefault = it.resources.getDimensionPixelSize(R.dimen.spacing_xxxlarge)
                val thresholdLarge = it.resources.getDimensionPixelSize(R.dimen.spacing_xlarge)

                // The first config matches position 0 and the second the last position; with five
                // items, count - 1 gives position 4.
                addItemDecoration(
                    ConstraintSpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.list_item_margin_bottom),
                        ScrollThresholdConfig(thresholdSmallestDefault, thresholdLarge) { _, position -> position == 0 },
                        ScrollThresholdConfig(thresholdSmallestDefault, thresholdLarge) { count, position -> position == count - 1 },
                    )
                )
            }
        }

        ui.recyclerView.bindController(controller)

        // Programs go to setData and loading state to setState, so the controller rebuilds from
        // whichever changes.
        viewModel.programsFlow
            .collectWhen(viewLifecycleOwner, block = ::bindPrograms)

        viewModel.loadingStateFlow
            .collectWhen(viewLifecycleOwner, block = ::bindState)

        viewModel.events.observe(viewLifecycleOwner, stateObserver)
    }

    private fun bindPrograms(programs: List<JaldaNiaProgramUIModel>) {
        controller.setData(programs)
    }

    private fun bindState(state: UiState) {
        controller.setState(state)
    }

    private class ProgramClickNavigator(private val navigator: BackNavigator) : Function4<View, View, View, JaldaNiaProgramUIModel, Unit> {
        override fun invoke(
            thumbnail: View,
            background: View,
            label: View,
            model: JaldaNiaProgramUIModel,
        ) {
            // Navigation goes through the navigator's fragment, not through the clicked view.
            val fragment = navigator.fragment

            // Set before navigating so the overview fades out while the shared views move.
            fragment.exitTransition = Fade()

            // With no context nothing navigates, though the Fade above has already been assigned.
            fragment.context
                ?.run {

                    val thumbnailTransitionName = getFormattedString(this, R.string.transition_thumbnail_name)
                    val backgroundTransitionName = getFormattedString(this, R.string.transition_background_name)
                    val labelTransitionName = getFormattedString(this, R.string.transition_program_label_name)

                    // Each tapped view is paired with a transition name read from string
                    // resources, and the program is passed in the directions.
                    fragment.findNavController()
                        .navigateWithDirectionsAndExtras(
                            JaldaNiaDetailsDirections(model),
                            FragmentNavigatorExtras(
                                thumbnail to thumbnailTransitionName,
                                background to backgroundTransitionName,
                                label to labelTransitionName
                            )
                        )
                }
        }
    }

    private class ProgramsErrorRetryAction(private val viewModel: JaldaNiaOverviewViewModel) : Function0<Unit> {
        override fun invoke() {
            // The reload runs in viewModelScope, so it lives as long as the view model rather than
            // the fragment view. A failure shows the error state with its cause.
            viewModel.viewModelScope.asyncOn({ viewModel.loadingState.setError(it.toErrorCause()) }) {
                // A continuation bound to the view model is created and invoked at once for each
                // retry.
                LoadJaldaNiaProgramsContinuation(viewModel)()
            }
        }
    }

    private class StartPostponedTransitionAction(private val fragment: JaldaNiaOverviewFragment) : Function0<Unit> {
        override fun invoke() {
            // Invoked by the controller on the first item bind and on the selected row's rebind,
            // which releases the transition postponed in onViewCreated.
            fragment.startPostponedEnterTransition()
        }
    }

}
