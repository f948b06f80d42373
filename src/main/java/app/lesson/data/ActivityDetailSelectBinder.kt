/*
 * Binds the select query's detailId to index 0, the only placeholder in the activity_detail lookup
 * by id.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement

internal class ActivityDetailSelectBinder(
  private val query: ActivityDetailQueries.ActivityDetailSelectQuery<*>,
) : Function1<SqlStatement, Unit> {
  override fun invoke(statement: SqlStatement) {
    statement.bindString(0, query.detailId)
  }
}
