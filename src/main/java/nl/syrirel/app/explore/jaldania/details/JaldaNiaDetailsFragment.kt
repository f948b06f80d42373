/*
 * Shows the detail screen for one program as a list driven by JaldaNiaDetailsController. The view
 * model is built from the navigation arguments, and the controller receives callbacks that call
 * back into it. onCreate postpones the enter transition until the controller reports that the
 * header image has loaded. onViewCreated sets up the toolbar and recycler view, then observes
 * three view model streams: loading state goes to analytics and the controller, navigation state
 * goes to the navigator, and items go to the controller.
 */
package nl.syrirel.app.explore.jaldania.details

import workout.detail.JaldaNiaDetailsArgs
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import jaldania.details.JaldaNiaDetailsViewModel
import app.livedata.UiState
import app.zenvelor.BraviVelItem.BraviVelUIModel
import app.explore.jaldania.FragmentNavigator
import app.explore.jaldania.JaldaNiaDetailsFragmentArgs
import nl.syrirel.R
import nl.syrirel.databinding.FragmentJaldaNiaDetailsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.tracking.AnalyticsTracker
import app.ui5.bindController
import app.ui5.configureSharedElementTransitions
import app.ui.util.getFormattedString
import app.ui.util.show
import workout.detail.DetailItem
import app.generic.widget.HeaderScrollListener

class JaldaNiaDetailsFragment : Fragment(R.layout.fragment_les_mills_details) {

    /**
     * The navigator gets this fragment as a parameter and is later passed as the observer of
     * viewModel.state.
     */
    private val fragmentNavigator: FragmentNavigator by inject { parametersOf(this) }
    private val analyticsTracker: AnalyticsTracker by inject()
    private val args: JaldaNiaDetailsFragmentArgs by navArgs()
    /**
     * The view model is passed a JaldaNiaDetailsArgs wrapping programExtra, or null when no extra
     * was passed.
     */
    private val viewModel: JaldaNiaDetailsViewModel by viewModel<JaldaNiaDetailsViewModel> {
        parametersOf(args.programExtra?.let(::JaldaNiaDetailsArgs))
    }
    private val ui: FragmentJaldaNiaDetailsBinding by viewBinding(FragmentJaldaNiaDetailsBinding::class.java)

    /**
     * Built lazily on first use, so resources and the view model are only read once the fragment
     * is in use; the window width is captured at that moment.
     */
    private val controller by lazy {
        JaldaNiaDetailsController(
            onRetryClicked = RetryAction(viewModel),
            onBraviVelClicked = ActionHandler(viewModel),
            onBraviVelLiked = ActionLaunchHandler(viewModel),
            onHeaderImageLoaded = PostponedEnterStarter(this),
            windowWidth = resources.displayMetrics.widthPixels
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PostponedEnterStarter resumes this transition once the controller signals that the
        // header image has loaded.
        postponeEnterTransition()
        configureSharedElementTransitions(2131165344, 500L, 500L)
    }

    override fun onResume() {
        super.onResume()
        // Logs the current state again on each resume; if no state has been emitted yet, nothing
        // is logged here and bindState logs the first emission.
        viewModel.loadingState.value?.let { viewState ->
            trackState(viewState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ui.toolbarBinding) {
            // The container's transition name comes from a string resource; it is null if the
            // fragment has no context.
            ViewCompat.setTransitionName(
                toolbarContainer,
                context?.getFormattedString(R.string.details_container_name)
            )
            ui.setViewModel(viewModel)
            // Empty title when the program extra is null.
            ui.setTitle(args.programExtra?.title.orEmpty())
            ui.lifecycleOwner = viewLifecycleOwner

            // The header starts transparent; only the light back button background is visible.
            separator.show()
            separator.alpha = 0f
            titleText.show()
            titleText.alpha = 0f
            backArea.show()
            backArea.alpha = 1f
            backButton.show()
            backButton.alpha = 0f

            controller.resetTagMaximumWidth()
            with(ui.recyclerView) {
                setController(controller)
                addOnScrollListener(
                    HeaderScrollListener(ui.toolbarBinding, controller::isHeader)
                )
                bindController(controller)
            }
        }

        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, ::bindState)

        viewModel.state.observe(viewLifecycleOwner, fragmentNavigator)

        // lazyFlow is a Lazy, so reading value here creates it if needed.
        viewModel.lazyFlow.value.observe(viewLifecycleOwner, ::bindItems)
    }

    /**
     * Each state emission is logged and then passed to the controller.
     */
    private fun bindState(viewState: UiState) {
        trackState(viewState)
        controller.setState(viewState)
    }

    private fun bindItems(items: List<DetailItem>) {
        controller.setData(items)
    }

    /**
     * An error state logs the error screen. Any other state logs the details screen with the
     * program id, but only when both programExtra and its id are present. For example, loading
     * followed by success logs the details screen twice.
     */
    private fun trackState(viewState: UiState) {
        if (viewState is UiState.ErrorState) {
            analyticsTracker.logAction(AnalyticsScreen.WorkoutsJaldaNiaDetailsError)
        } else {
            args.programExtra?.id?.let { id ->
                analyticsTracker.logActionWithParams(AnalyticsScreen.WorkoutsJaldaNiaDetails, AnalyticsParam.Name to id)
            }
        }
    }

    /**
     * Delegates to the function reference, so invoking this calls viewModel.loadItems.
     */
    private class RetryAction(
        private val receiver: JaldaNiaDetailsViewModel
    ) : () -> Unit by receiver::loadItems

    private class ActionHandler(
        private val receiver: JaldaNiaDetailsViewModel
    ) : (BraviVelUIModel) -> Unit {
        override fun invoke(action: BraviVelUIModel) {
            // The navigator observes this state in onViewCreated, so tapping a lesson navigates by
            // sending the lesson to it.
            receiver.state.send { it.onEvent(action) }
        }
    }

    private class ActionLaunchHandler(
        private val receiver: JaldaNiaDetailsViewModel
    ) : (BraviVelUIModel) -> Unit {
        override fun invoke(action: BraviVelUIModel) {
            // The view model runs the toggle in its own scope, so it outlives the view; failures
            // are logged there.
            receiver.onBraviVelLikeClicked(action)
        }
    }

    /**
     * Invoking this calls startPostponedEnterTransition on the held fragment.
     */
    private class PostponedEnterStarter(
        private val receiver: JaldaNiaDetailsFragment
    ) : () -> Unit by receiver::startPostponedEnterTransition
}
