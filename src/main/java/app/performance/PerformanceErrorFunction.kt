/*
 * Routes a throwable by kind to a logger, to the performance goal view model, or, for any other
 * kind, to the schedule view model's filter state after logging it.
 */
package app.performance

import app.performance.goal.PerformanceGoalViewModel
import app.schedule3.ScheduleViewModel
import app.util.Logger2
import kotlin.coroutines.Continuation

// Error callback whose target is selected by kind.
class PerformanceErrorFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Throwable, Continuation<*>, Unit> {
    override fun invoke(p1: Throwable, p2: Continuation<*>): Unit {
        when (kind) {
            0 -> (receiver as Logger2).error(p1)
            1 -> (receiver as PerformanceGoalViewModel).handlePerformanceGoalError(
                p1
            )
            else -> {
                val viewModel = receiver as ScheduleViewModel
                // Logging goes through the shared logger instance rather than the receiver, and it
                // happens before the filter state is handled.
                Logger2.instance.error(p1)
                S7.H_2.d(viewModel.filterState, p1)
                Unit
            }
        }
    }
}
