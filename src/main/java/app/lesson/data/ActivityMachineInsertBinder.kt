/*
 * Binds the name to index 0 and the activityId to index 1, matching the activity_machine insert's
 * columns.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement

internal class ActivityMachineInsertBinder(private val name: String, private val activityId: String) : Function1<SqlStatement, Unit> {
  override fun invoke(statement: SqlStatement) {
    statement.bindString(0, name)
    statement.bindString(1, activityId)
  }
}
