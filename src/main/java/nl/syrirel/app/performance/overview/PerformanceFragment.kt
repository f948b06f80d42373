/*
 * Hosts a Compose performance screen whose inputs are collected from the state flows of five view
 * models, and acts as the EventSink and ItemActions callback that the screen calls back into. Goal
 * choices, week selection, refresh and card taps are routed back to those view models, and goal
 * work is launched with asyncOn in overviewViewModel's viewModelScope. onCreateView builds the UI,
 * and onViewCreated then registers the LiveData-style observers against viewLifecycleOwner. Card
 * taps send handlers into footerEvents, which this fragment itself observes.
 */
package nl.syrirel.app.performance.overview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.feedback7.FeedbackFormBridge
import app.navigation3.ProfileViewModel
import app.performance.EventSink
import app.performance.FrontSideEventHandler
import app.performance.BackSideEventHandler
import app.performance.PerformanceViewModel
import app.performance.goal.AddGoalConfirmedContinuation
import app.performance.goal.GoalOptionClickedContinuation
import app.performance.goal.KonfettiAnimationEndedContinuation
import app.performance.goal.PerformanceGoalViewModel
import app.performance.statistics.PerformanceStatisticsViewModel
import app.poser.extension.retrieveAsEffect
import app.profile.ProfileIconViewModel
import app.theme2.createComposeView
import app.theme2.setupEdgeToEdge
import app.ui.ItemActions
import app.ui.PerformanceScreen
import app.ui.util.asyncOn
import app.ui4.EdgeToEdgeFragment
import feature.feedback.FeatureFeedbackViewModel
import app.feedback.FeatureId
import membership.user.WeeklyGoal
import nl.syrirel.app.performance.overview.muscle.ElroRenActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import performance.model.PerformanceGoalOptionUIModel as PerformanceGoalOption
import performance.ui.PerformanceArgs
import performance.ui.TargetedMusclesUIModel
import performance.ui.ElroRenUIModel
import elroren.BodySide
import dates.shift
import app.ui.util.Logger2

class PerformanceFragment :
    Fragment(),
    EventSink,
    ItemActions,
    EdgeToEdgeFragment {
    /**
     * Injected through Koin with this fragment as its parameter; it is later used to observe
     * navigation events and to resolve profile icon effects.
     */
    private val profileViewModel: ProfileViewModel by inject { parametersOf(this) }
    private val actionObserver: FeedbackFormBridge by inject { parametersOf(this) }
    /**
     * The deeplink argument is null when there are no arguments or no such key, and it is wrapped
     * in PerformanceArgs for the view model factory.
     */
    private val performanceViewModel: PerformanceViewModel by viewModel {
        parametersOf(PerformanceArgs(arguments?.getString("deeplink")))
    }
    private val muscleViewModel: PerformanceStatisticsViewModel by viewModel()
    private val overviewViewModel: PerformanceGoalViewModel by viewModel()
    /**
     * Keyed to FeatureId.Statistics, it supplies the weekly goal menu flag, the feedback form
     * action and the errors stream that actionObserver watches.
     */
    private val goalViewModel: FeatureFeedbackViewModel by viewModel {
        parametersOf(FeatureId.Statistics)
    }
    private val profileIconViewModel: ProfileIconViewModel by viewModel()

    /**
     * Without a context, as when the fragment is detached, the tap is dropped; either extra may be
     * null.
     */
    override fun dispatchEvent(muscle: TargetedMusclesUIModel?, side: BodySide?) {
        context?.let {
            startActivity(
                Intent(it, ElroRenActivity::class.java).putExtra(
                    "EXTRA_TARGETED_MUSCLES",
                    muscle
                ).putExtra(
                    "EXTRA_BODY_SIDE",
                    side
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            setupEdgeToEdge(false)

            // Each collectAsState recomposes the screen when its source emits. The profile icon
            // shows only while guestStateFlow is false, and the weekly goal menu item starts as
            // false until the feedback flag emits.
            PerformanceScreen(
                onRefresh = { release() },
                callback = this@PerformanceFragment,
                trainingList = performanceViewModel.trainingList.collectAsState().value,
                statistics = muscleViewModel.statistics.collectAsState().value,
                progress = overviewViewModel.state.collectAsState().value,
                chartData = overviewViewModel.chartFlow.collectAsState().value,
                header = performanceViewModel.pageState.collectAsState().value,
                snackbar = muscleViewModel.snackbar.collectAsState().value,
                showWeeklyGoalMenuItem = goalViewModel.feedbackAvailable.value.asFlow().collectAsState(false).value,
                profileIcon = !profileIconViewModel.guestStateFlow.collectAsState().value,
                onBiaReportClicked = ShowFormActionHandler(goalViewModel),
                onProfileIconClicked = profileIconViewModel::onIconClicked,
                onToggleClicked = performanceViewModel::onAwards,
                onRetryClicked = performanceViewModel::onHistory
            )

            // Each profile icon event is handled by a new ProfileNavActionHandler, which opens the
            // profile screen.
            profileIconViewModel.events.retrieveAsEffect(profileViewModel) {
                ProfileNavActionHandler(profileViewModel)(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying these observers to viewLifecycleOwner stops them when the view is destroyed, while
        // the fragment object itself can outlive its view.
        performanceViewModel.footerEvents.observe(viewLifecycleOwner, this)
        performanceViewModel.navigationEvents.observe(viewLifecycleOwner, profileViewModel)
        goalViewModel.errors.observe(viewLifecycleOwner, actionObserver)
    }

    /**
     * Only confirms a pending goal that differs from goalId, so a goal equal to the current one
     * launches nothing; failures go to handlePerformanceGoalErrorResponse rather than to the
     * logger.
     */
    override fun refresh() {
        overviewViewModel.updatedGoal?.let { interim ->
            if (interim != overviewViewModel.goalId) {
                overviewViewModel.viewModelScope.asyncOn(
                    { throwable: Throwable ->
                        overviewViewModel.handlePerformanceGoalErrorResponse(
                            throwable
                        )
                    },
                    AddGoalConfirmedContinuation(overviewViewModel, interim)
                )
            }
        }
    }

    /**
     * goalValue must be an index into chartData. With 5 entries, values 0 to 4 are stored as the
     * pending updatedGoal, which refresh confirms and dismiss clears; -1 or 5 are ignored.
     */
    override fun setState(option: PerformanceGoalOption) {
        val data = overviewViewModel.chartData.size
        if (option.goalValue in 0 until data) {
            overviewViewModel.updatedGoal = WeeklyGoal(option.goalValue)
            overviewViewModel.viewModelScope.asyncOn(
                Logger2::e,
                GoalOptionClickedContinuation(overviewViewModel)
            )
        }
    }

    /**
     * Launched when the confetti animation ends; errors are only logged.
     */
    override fun reset() {
        overviewViewModel.viewModelScope.asyncOn(
            Logger2::e,
            KonfettiAnimationEndedContinuation(overviewViewModel)
        )
    }

    override fun select(index: Int) {
        // Reselecting the current week does nothing, so no reload is triggered. For example, index
        // 2 moves the selected date 14 days before the reference date.
        if (index != muscleViewModel.weekOffset) {
            // The selected index counts whole weeks back from the reference date
            muscleViewModel.selectedDate = muscleViewModel.referenceDate.shift(days = -index * 7)
            // Both fields are set before the reload is requested.
            muscleViewModel.weekOffset = index
            muscleViewModel.onRetryButtonClicked()
        }
    }

    override fun release() {
        // Pull-to-refresh reloads every source: statistics, user performance and the goal item.
        muscleViewModel.onRetryButtonClicked()
        performanceViewModel.onRetryClicked()
        overviewViewModel.fetchGoalItem()
    }

    /**
     * Resets chartState to chartData and clears updatedGoal, so a later refresh confirms nothing.
     */
    override fun dismiss() {
        overviewViewModel.chartState.value = overviewViewModel.chartData
        overviewViewModel.updatedGoal = null
    }

    /**
     * A null model is ignored; otherwise a back-side handler is sent to footerEvents, which this
     * fragment observes.
     */
    override fun attach(minutes: ElroRenUIModel?) {
        if (minutes != null) {
            performanceViewModel.footerEvents.send(
                BackSideEventHandler(
                    performanceViewModel,
                    minutes
                )
            )
        }
    }

    /**
     * Like attach, but it sends the front-side handler.
     */
    override fun bind(minutes: ElroRenUIModel?) {
        if (minutes != null) {
            performanceViewModel.footerEvents.send(
                FrontSideEventHandler(
                    performanceViewModel,
                    minutes
                )
            )
        }
    }
}
