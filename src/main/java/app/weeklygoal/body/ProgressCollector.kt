/*
 * Turns each emitted pair of progress and top spacing into a GoalDateTransitionUiModel and passes
 * it straight to onTransition, once per emission.
 */
package app.weeklygoal.body

import androidx.compose.ui.unit.Dp
import app.performance.model.PerformanceGoalDateTransitionUIModel as GoalDateTransitionUiModel
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(val onTransition: (GoalDateTransitionUiModel) -> Unit) :
    FlowCollector<Pair<Float, Dp>> {

    override suspend fun emit(value: Pair<Float, Dp>) {
        val transitionUiModel = GoalDateTransitionUiModel(value.first, value.second)
        onTransition(transitionUiModel)
    }

}
