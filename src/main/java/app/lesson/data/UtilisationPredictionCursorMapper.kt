/*
 * Adapts a four-argument row function into a cursor mapper that reads id, time, utilisation and
 * lesson id from columns 0 to 3. Only utilisation may be NULL; the other three are forced with !!.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlCursor

internal class UtilisationPredictionCursorMapper<T : Any>(
  private val mapper: (
    id: Long,
    time: Long,
    utilisation: Long?,
    lessonId: String
  ) -> T
): (SqlCursor) -> T {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getLong(2),
    cursor.getString(3)!!
  )
}
