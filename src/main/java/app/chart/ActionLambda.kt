/*
 * Runs one of three no-argument actions chosen by kind, casting the captured target to the type
 * that action needs. Kind 0 rewrites a tooltip transition state, kind 1 finishes a fragment's
 * activity, and any other kind fills a completed-workout view model's ui state and returns it
 * read-only.
 */
package app.chart

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import app.performance.chart.WeeklyBarTooltipTransitionModel
import nl.syrirel.app.classes.schedule.confirm.overview.DayPassPostBookingOverviewFragment
import app.training.completed.InitializeWorkoutCompletedCoroutine
import app.training.completed.WorkoutCompletedViewModel
import flows.asReadOnly
import logging.Logger2
import workout3.CompletedWorkoutUIModel

class ActionLambda(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = target as MutableState<WeeklyBarTooltipTransitionModel>
            val value = state.value
            // The flag flips on each call; the selected index is kept and the middle argument is
            // always true.
            val flag = !state.value.transitionShouldBeRefreshed
            val selectedIndex = value.selectedIndex
            state.value = WeeklyBarTooltipTransitionModel(selectedIndex, true, flag)
            Unit
        }
        1 -> {
            (target as DayPassPostBookingOverviewFragment).getActivity()?.finish()
            Unit
        }
        else -> {
            val viewModel = target as WorkoutCompletedViewModel
            val args = viewModel.dataSource
            val workout = args.workout
            val flow = viewModel.uiState
            // Both workout and statistics must be non-null; otherwise nothing is launched or
            // written and the current state is returned as it is.
            if (workout != null) {
                val statistics = args.workoutStatistics
                if (statistics != null) {
                    asyncOn(
                        viewModel.viewModelScope,
                        Logger2::e,
                        InitializeWorkoutCompletedCoroutine(viewModel, workout, statistics, null)
                    )
                    flow.setValue(CompletedWorkoutUIModel(workout.name, statistics, args.videoWorkoutWasWatched))
                }
            }
            flow.asReadOnly()
        }
    }
}
