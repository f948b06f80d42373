/*
 * Reads and writes utilisation_prediction rows on a SqlDriver. insert binds its three values
 * through UtilisationPredictionInsertBinder and then reports the table as changed. select builds a
 * SelectQuery whose rows pass through UtilisationPredictionCursorMapper to a caller-given
 * function, or to UtilisationPrediction by default. A SelectQuery listens to that table alone, so
 * an insert for any lesson makes its observers run it again.
 */
package app.lesson.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.UtilisationPrediction

public class UtilisationPredictionQueries(
  driver: SqlDriver
) : SuspendingTransacterImpl(driver) {
  public suspend fun insert(
    time: Long,
    utilisation: Long?,
    lessonId: String
  ) {
    // The id column is not listed, so its value is left to the table. On a key conflict, INSERT OR
    // REPLACE replaces the existing row instead of failing.
    driver.execute(-1880091238, """
        |INSERT OR REPLACE
        |INTO utilisation_prediction(time, utilisation, lessonId)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3, UtilisationPredictionInsertBinder(time, utilisation, lessonId)).await()
    notifyQueries(-1880091238) { emit ->
      emit("utilisation_prediction")
    }
  }

  public fun <T : Any> select(lessonId: String, mapper: (
    id: Long,
    time: Long,
    utilisation: Long?,
    lessonId: String
  ) -> T): Query<T> = SelectQuery(lessonId, UtilisationPredictionCursorMapper(mapper))

  /**
   * The default mapping keeps every column as its raw value, including the row id and the time in
   * milliseconds of day.
   */
  public fun select(lessonId: String): Query<UtilisationPrediction> = select(lessonId) {
      id: Long, time: Long, utilisation: Long?, lessonId_: String ->
    UtilisationPrediction(
      id,
      time,
      utilisation,
      lessonId_
    )
  }

  public inner class SelectQuery<out T : Any>(
    public val lessonId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("utilisation_prediction", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("utilisation_prediction", listener = listener)
    }

    /**
     * Returns every prediction of one lesson. There is no ORDER BY, so the row order is left to
     * the database.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1602320419, """
    |SELECT utilisation_prediction.id, utilisation_prediction.time, utilisation_prediction.utilisation, utilisation_prediction.lessonId
    |FROM utilisation_prediction
    |WHERE lessonId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, lessonId)
    }

    override fun toString(): String = "UtilisationPrediction.sq:select"
  }
}
