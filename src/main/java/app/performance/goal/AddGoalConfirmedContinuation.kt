package app.performance.goal

import app.zone2.AmsterdamTimeZone
import membership.user.WeeklyGoal
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.todayIn

class AddGoalConfirmedContinuation(
    val viewModel: PerformanceGoalViewModel,
    val goal: WeeklyGoal,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels loading and resets the goal item before the goal is saved.
        viewModel.launcher.cancelCurrent()
        viewModel.goalItemState.value = viewModel.stateFactory.create()

        viewModel.dispatcher.flagStore.updateWeeklyGoal(goal)
        // This week's streak and challenge name the goal, so the week is fetched again with it.
        viewModel.repository.weeklyTimeSource.fetchTimeInClub(Clock.System.todayIn(AmsterdamTimeZone.amsterdamZone))
        // The goal item loads again, now with the saved goal.
        viewModel.fetchGoalItem()
    }
}
