/*
 * Runs one of two callbacks. caseIndex 0 logs the club-filter analytics action; every other value,
 * negatives included, binds a query's activity id.
 */
package app.ui.compose

import androidx.lifecycle.LifecycleOwner
import app.cash.sqldelight.db.SqlPreparedStatement
import app.lesson.data.ActivityMachineQueries
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen

/**
 * Any caseIndex above 0 takes the query-binding branch.
 */
class MultiActionLambda(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (caseIndex) {
            0 -> {
                input as LifecycleOwner
                (captured as AnalyticsTracker).logAction(AnalyticsScreen.BookFilterClubs)
            }
            else -> {
                input as SqlPreparedStatement
                // The activity id is bound as the statement's first parameter, index 0.
                input.bindString(0, (captured as ActivityMachineQueries.ActivityMachineSelectQuery<*>).activityId)
            }
        }
        return Unit
    }
}
