/*
 * Reads and writes the specialist_location table through a SQLDelight driver.
 * SelectBySpecialistQuery registers its listeners under the table name. insert runs its statement,
 * waits for it, then notifies that same name, so live queries on specialist_location re-run after
 * each write.
 */
package app.venue.specialist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class SpecialistLocationQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Yields id, location and specialistId in that order. This matches the (Long, String, String)
     * arguments that CursorMapper passes to RowFactory kind 0.
     */
    inner class SelectBySpecialistQuery<out T : Any>(
        val specialistId: String,
        mapper: CursorMapper<T>
    ) : Query<T>(mapper) {

        override fun addListener(listener: Query.Listener) {
            driver.addListener("specialist_location", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("specialist_location", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                182079072,
                """
  |SELECT specialist_location.id, specialist_location.location, specialist_location.specialistId
  |FROM specialist_location
  |WHERE specialistId = ?
  """.trimMargin(),
                mapper,
                1
            ) {
                // Binds the single placeholder, and the 1 passed above is that parameter count.
                bindString(0, specialistId)
            }

        override fun toString(): String = "SpecialistLocation.sq:selectBySpecialist"
    }

    suspend fun insert(specialistId: String, location: String) {
        // INSERT OR REPLACE overwrites a row that clashes on a unique constraint instead of
        // failing.
        driver.execute(1276490517, """INSERT OR REPLACE
  |INTO specialist_location(specialistId, location)
  |VALUES (?, ?)""".trimMargin(), 2, StatementBinder(specialistId, location, 0)).await()
        // Notification runs only after await returns. A failing write throws before this point, so
        // listeners are not told.
        notifyQueries(1276490517) { emit ->
            emit("specialist_location")
        }
    }

}
