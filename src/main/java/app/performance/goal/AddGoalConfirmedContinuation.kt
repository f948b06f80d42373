package app.performance.goal

import membership.user.WeeklyGoal
import kotlinx.coroutines.CoroutineScope

class AddGoalConfirmedContinuation(
    val viewModel: PerformanceGoalViewModel,
    val goal: WeeklyGoal,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels loading and resets the goal item before the goal is saved.
        viewModel.launcher.cancelCurrent()
        viewModel.goalItemState.value = viewModel.stateFactory.create()

        viewModel.dispatcher.flagStore.updateWeeklyGoal(goal)
        // The goal item loads again, now with the saved goal.
        viewModel.fetchGoalItem()
    }
}
