/*
 * Packs three unrelated callbacks into one function object, chosen by kind. Kind 0 logs a
 * permissions-screen action, kind 1 runs ViewUtils.afterTransition on a binding's animatedView,
 * and any other kind binds a query's parameters to a prepared statement. target must have the type
 * that matches kind, or the cast throws.
 */
package app.permission

import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement
import app.lesson.data.LessonQueries
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker
import app.ui.util.ViewUtils
import nl.syrirel.databinding.ListJaldaNiaProgramItemBinding

class MultiActionLambda(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {

        when(kind) {
            0 -> {
                val target = target as AnalyticsTracker
                target.logAction(
                    AnalyticsScreen.SelfServicePermissionsHealth,
                    o7.E_2.c
                )
            }
            1 -> {
                // If the binding or its animatedView is null, the elvis return leaves invoke
                // without calling afterTransition.
                val target = target as ListJaldaNiaProgramItemBinding?
                ViewUtils.afterTransition(
                    target?.animatedView ?: return
                )
            }
            else -> {

                val target =target as LessonQueries.SelectById
                // Only this branch reads argument; parameter 0 receives the id and parameter 1
                // receives now.
                val statement = argument as SqlStatement

                statement.bindString(0, target.id)
                statement.bindLong(1, target.now)
            }
        }
    }
}
