/*
 * Acts as a suspend-style callback chosen by caseIndex. Index 0 passes a Throwable to the
 * HistoryViewModel's handleError. Any other index treats the value as a UiState, gives it to the
 * fragment's controller and logs an analytics action. The continuation is never used, and both
 * branches return Unit without suspending.
 */
package app.performance.history

import app.analytics.AnalyticsScreen
import app.livedata.UiState
import kotlin.coroutines.Continuation
import nl.syrirel.app.explore.video.list.BraviVelListFragment

/**
 * Suspend callbacks for errors of the history screen and state updates of the video lesson list,
 * selected by [caseIndex].
 */
internal class StateHandler(
    private val receiver: Any?,
    private val caseIndex: Int,
) : Function2<Any?, Continuation<kotlin.Unit>?, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<kotlin.Unit>?): Any? {
        when (caseIndex) {
            0 -> with(receiver as HistoryViewModel) {
                handleError(value as Throwable)
                return kotlin.Unit
            }
            else -> with(receiver as BraviVelListFragment) {
                val state = value as UiState
                with(controller.value) {
                    setState(state)
                }
                // Error states are logged as WorkoutsOnDemandError, and every other state as
                // WorkoutsOnDemand.
                tracker.value.logAction(
                    if (state is UiState.ErrorState) AnalyticsScreen.WorkoutsOnDemandError else AnalyticsScreen.WorkoutsOnDemand,
                )
                return kotlin.Unit
            }
        }
    }
}
