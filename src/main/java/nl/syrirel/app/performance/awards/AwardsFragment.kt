/*
 * Shows the awards list in a recycler view driven by an AwardsController, which is built from
 * three callbacks that each wrap the same AwardsViewModel. While the view exists, the view model's
 * items and UI state are pushed into the controller. View events and status events go to an
 * injected navigator, and feedback errors go to a dialog bridge. On an entering animation, a
 * callback hands the controller its own current items again.
 */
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
import app.ui.util.collectWhen
import app.invoice.ui2.UiItem
import app.livedata.UiState
import app.awards3.AwardsEnterAnimationTask
import app.awards3.AwardsNavigator
import app.awards3.AwardsTitleProvider
import nl.syrirel.R
import nl.syrirel.databinding.FragmentAwardsBinding
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.awards.CheckLanvoVikViewModel
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import app.ui5.AnimationCallbacks
import app.ui5.bindController

class AwardsFragment : Fragment(R.layout.fragment_awards) {

    private val ui: FragmentAwardsBinding by viewBinding(FragmentAwardsBinding::class.java)

    /**
     * parametersOf(this) gives the navigator this fragment, and the one instance observes both
     * viewModel.viewEvents and statusViewModel.events.
     */
    private val navigationEventListener: AwardsNavigator by inject { parametersOf(this) }

    private val dialogEventListener: FeedbackFormBridge by inject { parametersOf(this) }

    private val tracker: AnalyticsTracker by inject()

    internal val viewModel: AwardsViewModel by viewModel()

    internal val statusViewModel: CheckLanvoVikViewModel by viewModel()

    private val feedbackEventsViewModel: FeatureFeedbackViewModel by viewModel(parameters = AwardsTitleProvider())

    /**
     * Lazy, so one controller is shared by the recycler view, bindItems, bindState and the
     * animation callback.
     */
    private val controller by lazy {
        AwardsController(AwardClickHandler(viewModel), AwardsLoader(viewModel), RefreshAwardsAction(viewModel))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {

        // With no context, such as when detached, or no animation to load, this stays null and the
        // default animation is used.
        val nextAnimation = context?.takeIf { nextAnim != 0 }?.let { AnimationUtils.loadAnimation(it, nextAnim) }
        // Only enter animations get the listener, so the list is re-set only when the screen comes
        // in.
        if (enter && nextAnimation != null) {
            nextAnimation.setAnimationListener(
                AnimationCallbacks(null, { controller.setData(controller.items) }, null))
        }

        // A null from loading falls back to the superclass result.
        return nextAnimation ?: super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen logs it again.
        tracker.logAction(AnalyticsScreen.PerformanceAchievements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.setViewModel(viewModel)
        ui.setFeedbackState(feedbackEventsViewModel)
        // Makes the binding's observed values follow the view's lifecycle, not the fragment's.
        ui.lifecycleOwner = viewLifecycleOwner

        ui.recyclerView.run {
            setController(controller)
            bindController(controller)
        }

        // Items and state are collected with viewLifecycleOwner, so each new view gets its own
        // collectors.
        viewModel.items.collectWhen(viewLifecycleOwner, block = ::bindItems)
        viewModel.uiState.collectWhen(viewLifecycleOwner, block = ::bindState)
        viewModel.viewEvents.observe(viewLifecycleOwner, navigationEventListener)
        feedbackEventsViewModel.errors.observe(viewLifecycleOwner, dialogEventListener)
        statusViewModel.events.observe(viewLifecycleOwner, navigationEventListener)
        // Once started, the awards load and the recent awards are checked.
        lifecycleScope.launchWhenStarted { AwardsEnterAnimationTask(this@AwardsFragment).run() }
    }

    private fun bindItems(items: List<UiItem>) {
        controller.setData(items)
    }

    private fun bindState(state: UiState) {
        controller.setState(state)
    }
}
