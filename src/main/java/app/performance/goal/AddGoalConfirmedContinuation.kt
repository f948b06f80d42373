package app.performance.goal

import membership.user.WeeklyGoal
import app.uistate.cancelIfActive
import kotlinx.coroutines.CoroutineScope

class AddGoalConfirmedContinuation(
    val viewModel: PerformanceGoalViewModel,
    val goal: WeeklyGoal,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels loading and the dependent job and resets the goal item before the goal is saved.
        viewModel.loadingState.cancelIfActive()
        viewModel.goalItemState.value = viewModel.stateFactory.create()
        viewModel.dependencies2.job.cancelIfActive()

        viewModel.addGoalUseCase.repository.addGoal(goal)
    }
}
