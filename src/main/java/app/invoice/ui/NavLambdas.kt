/*
 * Runs one of four single-argument callbacks, picked by kind. They set a navigation argument's
 * type to string, clear a history selection, wrap text in a SearchState, or pass three fixed route
 * names to an emit function.
 */
package app.invoice.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.performance.history.HistoryEventSink
import app.ui.schedule.SearchState

/** Single-argument lambdas; [kind] selects the one this instance runs. */
class NavLambdas(val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (arg as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            1 -> {
                (arg as HistoryEventSink).clearSelection()
                Unit
            }
            2 -> SearchState(arg as String)
            else -> {
                // Every kind from 3 upward lands here. The names are emitted in this order, the
                // emit results are discarded, and Unit is returned.
                val emit = arg as (String) -> Any?
                emit("activity_detail")
                emit("activity_equipment")
                emit("activity_machine")
                Unit
            }
        }
    }
}
