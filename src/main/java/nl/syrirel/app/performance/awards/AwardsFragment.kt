package nl.syrirel.app.performance.awards

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import awards.AwardsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.feedback7.FeedbackFormBridge
import feature.feedback.FeatureFeedbackViewModel
import flows.collectWhen
import app.invoice.ui2.AwardUIModel
import app.awards3.AwardsNavigator
import app.awards3.AwardsTitleProvider
import nl.syrirel.R
import nl.syrirel.databinding.FragmentAwardsBinding
import nl.syrirel.presentation.generic.mvvm.LegacyUIState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.awards.CheckLanvoVikViewModel
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import app.ui5.AnimationCallbacks
import viewutils.bindEpoxy

class AwardsFragment : Fragment(R.layout.fragment_awards) {

    private val ui: FragmentAwardsBinding by viewBinding(FragmentAwardsBinding::class.java)

    private val navigationEventListener: AwardsNavigator by inject { parametersOf(this) }

    private val dialogEventListener: FeedbackFormBridge by inject { parametersOf(this) }

    private val tracker: AnalyticsTracker by inject()

    private val viewModel: AwardsViewModel by viewModel()

    private val statusViewModel: CheckLanvoVikViewModel by viewModel()

    private val feedbackEventsViewModel: FeatureFeedbackViewModel by viewModel(parameters = AwardsTitleProvider())

    /**
     * Created once per fragment instance and kept across view recreations, so the list rebuilds
     * from the controller's last data.
     */
    private val controller by lazy {
        AwardsController(AwardClickHandler(viewModel), AwardsLoader(viewModel), RefreshAwardsAction(viewModel))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {

        // With no context, such as when detached, this stays null and the default animation is
        // used.
        val nextAnimation = context?.let { AnimationUtils.loadAnimation(it, nextAnim) }
        if (enter && nextAnimation != null) {
            // Only entering transitions get the listener; one of its callbacks asks the controller
            // to rebuild the list models.
            nextAnimation.setAnimationListener(
                AnimationCallbacks(null, { controller.requestModelBuild() }, null))
        }

        return nextAnimation ?: super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen or from the background logs the
        // screen again.
        tracker.logAction(AnalyticsScreen.PerformanceAchievements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.viewModel = viewModel
        ui.feedbackState = feedbackEventsViewModel
        // Needed so LiveData used in the layout updates and stops with the view, not the fragment.
        ui.lifecycleOwner = viewLifecycleOwner

        ui.awardsList.run {
            setController(controller)
            bindEpoxy(controller)
        }

        // Tied to the view lifecycle, so these stop when the view is destroyed while the fragment
        // stays on the back stack.
        viewModel.itemsSnapshot.collectWhen(viewLifecycleOwner, ::bindItems)
        viewModel.uiState.collectWhen(viewLifecycleOwner, ::bindState)
        // The navigator observes both this view model and the status view model.
        viewModel.eventSender.observe(viewLifecycleOwner, navigationEventListener)
        feedbackEventsViewModel.errors.observe(viewLifecycleOwner, dialogEventListener)
        statusViewModel.events.observe(viewLifecycleOwner, navigationEventListener)
    }

    private fun bindItems(items: List<AwardUIModel>) {
        controller.setData(items)
    }

    private fun bindState(state: LegacyUIState) {
        ui.state = state
    }
}
