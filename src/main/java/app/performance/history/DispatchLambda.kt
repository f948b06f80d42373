/*
 * Function object whose kind, fixed at construction, selects the action: kind 0 closes a
 * HistoryEventSink, 1 does nothing, 2 returns the scope's pagerState, and any other kind dismisses
 * DialogEvents.
 */
package app.performance.history

import alerts.DialogEvents
import pager.NormalLessonPagerScope

class DispatchLambda(
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as HistoryEventSink).close()
                Unit
            }
            // Callback that ignores its argument
            1 -> Unit
            2 -> (p1 as NormalLessonPagerScope).pagerState
            else -> {
                (p1 as DialogEvents).onDismiss()
                Unit
            }
        }
    }
}
