/*
 * Rebuilds the goal options in the chart state, copying each option's text and value and selecting
 * only the one whose index equals the updated goal's amount.
 */
package app.performance.goal

import performance.model.PerformanceGoalOptionUIModel as PerformanceGoalOption
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class GoalOptionClickedContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chartState.value =
            viewModel.chartData.mapIndexed { index, option ->
                val selectedGoal = viewModel.updatedGoal
                // No updated goal selects nothing, amount 3 selects the fourth option, and amounts
                // beyond the list select none.
                PerformanceGoalOption(
                    isSelected = selectedGoal != null && index == selectedGoal.amount,
                    description = option.description,
                    goalValue = option.goalValue,
                )
            }.toImmutableList()
    }
}
