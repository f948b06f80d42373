/*
 * Feeds a collector with pairs of the user's performances and current weekly goal, or with nothing
 * when the goal is hidden. The Boolean picks one flow, and emitAll forwards its values until that
 * flow completes.
 */
package app.performance.goal

import fitness.performance.Performance
import membership.user.WeeklyGoal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ObserveGoalItemFlatMapContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (FlowCollector<Pair<List<Performance>, WeeklyGoal?>>, Boolean) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Pair<List<Performance>, WeeklyGoal?>>,
        goalHidden: Boolean,
    ) {
        // The goal side starts with null, so combine can emit a first pair once performances
        // arrive, before any goal loads.
        val flow: Flow<Pair<List<Performance>, WeeklyGoal?>> =
            if (goalHidden) {
                // Completes at once without emitting, so downstream gets no pair.
                emptyFlow()
            } else {
                // Pairs the user's performances with the current weekly goal
                combine(
                    viewModel.repository.weeklyTimeSource.observeUserPerformance(),
                    viewModel.scope.goalRepository().map { it?.weeklyGoal }.onStart { emit(null) },
                    CreatePairReference,
                )
            }

        collector.emitAll(flow)
    }
}
