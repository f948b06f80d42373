package app.performance.goal

import performance.model.PerformanceGoalOption
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class GoalOptionClickedContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.options.value =
            viewModel.optionList.mapIndexed { index, option ->
                val selectedGoal = viewModel.selectedGoal
                // Selection follows the option's position in optionList, not its goalValue; an
                // amount outside the list's indices leaves every option unselected.
                PerformanceGoalOption(
                    isSelected = selectedGoal != null && index == selectedGoal.amount,
                    description = option.description,
                    goalValue = option.goalValue,
                )
            }.toImmutableList()
    }
}
