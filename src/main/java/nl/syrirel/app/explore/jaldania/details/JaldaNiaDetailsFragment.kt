package nl.syrirel.app.explore.jaldania.details

import analytics.AnalyticsParamKey
import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import events.OpenVideoLessonEvent
import jaldania.details.JaldaNiaDetailsViewModel
import monitoring.Logger2
import mvvm.LegacyUIState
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
import util.getFormattedString
import util.launchSuspending
import util.show
import zenvelor.JaldaNiaDetailsUIModel
import zenvelor.JaldaNiaDetailsUIModel.BraviVelUIModel
import app.generic.widget.HeaderScrollListener

class JaldaNiaDetailsFragment : Fragment(R.layout.fragment_les_mills_details) {

    private val fragmentNavigator: FragmentNavigator by inject { parametersOf(this) }
    private val analyticsTracker: AnalyticsTracker by inject()
    private val args: JaldaNiaDetailsFragmentArgs by navArgs()
    private val viewModel: JaldaNiaDetailsViewModel by viewModel<JaldaNiaDetailsViewModel> {
        parametersOf(args.programExtra)
    }
    private val ui: FragmentJaldaNiaDetailsBinding by viewBinding(FragmentJaldaNiaDetailsBinding::class.java)

    /**
     * Lazy because the handlers need viewModel and this fragment, ready only once onViewCreated
     * first uses the controller.
     */
    private val controller by lazy {
        JaldaNiaDetailsController(
            actionHandler = ActionHandler(viewModel),
            actionLaunchHandler = ActionLaunchHandler(viewModel),
            retryLayoutAction = RetryAction(viewModel),
            onImagesLoaded = PostponedEnterStarter(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Delayed until PostponedEnterStarter runs from the controller's onImagesLoaded, so the
        // shared-element animation waits for the images.
        postponeEnterTransition()
        configureSharedElementTransitions(2131165344, 500L, 500L)
    }

    override fun onResume() {
        super.onResume()
        // Re-logs the current state on each return; before the first state the value is null and
        // nothing is logged here.
        viewModel.loadingState.value?.let { viewState ->
            trackState(viewState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ui.toolbar) {
            ViewCompat.setTransitionName(
                toolbarContainer,
                context?.getFormattedString(R.string.details_container_name)
            )
            ui.viewModel = viewModel
            // Empty title when the program extra or its id is null.
            ui.title = args.programExtra?.id.orEmpty()
            ui.lifecycleOwner = viewLifecycleOwner

            // The header starts transparent; only the light back button background is visible.
            headerBackground.show()
            headerBackground.alpha = 0f
            headerTitle.show()
            headerTitle.alpha = 0f
            lightBackButtonBackground.show()
            lightBackButtonBackground.alpha = 1f
            darkBackButtonBackground.show()
            darkBackButtonBackground.alpha = 0f

            controller.resetTagMaximumWidth()
            with(ui.recyclerView) {
                setController(controller)
                // Receives ui.toolbar, the views whose starting alphas are set above.
                addOnScrollListener(
                    HeaderScrollListener(ui.toolbar, controller::isHeader)
                )
                bindController(controller)
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner, ::bindState)

        // fragmentNavigator is the observer; it handles each emitted state event.
        viewModel.state.observe(viewLifecycleOwner, fragmentNavigator)

        viewModel.lazyFlow.value.observe(viewLifecycleOwner, ::bindItems)
    }

    private fun bindState(viewState: LegacyUIState) {
        trackState(viewState)
    }

    private fun bindItems(items: List<JaldaNiaDetailsUIModel>) {
        controller.setData(items)
    }

    private fun trackState(viewState: LegacyUIState) {
        if (viewState is LegacyUIState.ErrorState) {
            analyticsTracker.logScreen(AnalyticsScreen.WorkoutsJaldaNiaDetailsError)
        } else {
            // Non-error states are logged only when the program has an id.
            args.programExtra?.id?.let { id ->
                analyticsTracker.logAction(AnalyticsScreen.WorkoutsJaldaNiaDetails, AnalyticsParamKey.JaldaNia to id)
            }
        }
    }

    /**
     * Delegating the function type forwards invoke() to loadItems, so retry reloads items.
     */
    private class RetryAction(
        private val receiver: JaldaNiaDetailsViewModel
    ) : () -> Unit by receiver::loadItems

    private class ActionHandler(
        private val receiver: JaldaNiaDetailsViewModel
    ) : (BraviVelUIModel) -> Unit {
        override fun invoke(action: BraviVelUIModel) {
            // The navigator observes this state in onViewCreated, so tapping a lesson navigates by
            // emitting an OpenVideoLessonEvent.
            receiver.state.emit(OpenVideoLessonEvent(action))
        }
    }

    private class ActionLaunchHandler(
        private val receiver: JaldaNiaDetailsViewModel
    ) : (BraviVelUIModel) -> Unit {
        override fun invoke(action: BraviVelUIModel) {
            // Runs in viewModelScope, so a like toggle outlives the view; errors go to Logger2.e.
            receiver.viewModelScope.launchSuspending(
                onError = Logger2::e,
                action = { receiver.toggleLike(action) },
            )
        }
    }

    private class PostponedEnterStarter(
        private val receiver: JaldaNiaDetailsFragment
    ) : () -> Unit by receiver::startPostponedEnterTransition
}
