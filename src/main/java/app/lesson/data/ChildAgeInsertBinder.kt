/*
 * Binds the age as a long at index 0 and the lessonId at index 1 for the child_age insert.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement

internal class ChildAgeInsertBinder(private val age: Long, private val lessonId: String) : Function1<SqlStatement, Unit> {
  override fun invoke(statement: SqlStatement) {
    statement.bindLong(0, age)
    statement.bindString(1, lessonId)
  }
}
