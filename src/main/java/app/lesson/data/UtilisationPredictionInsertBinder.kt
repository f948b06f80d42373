/*
 * Binds time, utilisation and lesson id to positions 0, 1 and 2 of the prediction insert
 * statement. A null utilisation is bound as SQL NULL.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlPreparedStatement

internal class UtilisationPredictionInsertBinder(
    private val time: Long,
    private val utilisation: Long?,
    private val lessonId: String
): (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) = with(statement) {
    bindLong(0, time)
    bindLong(1, utilisation)
    bindString(2, lessonId)
  }
}
