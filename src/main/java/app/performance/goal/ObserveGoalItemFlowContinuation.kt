/*
 * Emits the single Boolean returned by the view model's errorReporter call, then returns.
 */
package app.performance.goal

import kotlinx.coroutines.flow.FlowCollector

class ObserveGoalItemFlowContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(viewModel.errorReporter())
    }
}
