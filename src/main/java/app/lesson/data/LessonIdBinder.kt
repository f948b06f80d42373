/*
 * Binds the timestamp as parameter 0 and the lesson id as parameter 1 of a SQLDelight prepared
 * statement, in that order.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlPreparedStatement

internal class LessonIdBinder(
    private val timestamp: Long,
    private val lessonId: String,
) : (SqlPreparedStatement) -> Unit {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(0, timestamp)
        statement.bindString(1, lessonId)
    }
}
