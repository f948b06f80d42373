/*
 * Runs the SQL for the specialist_tag table through the given driver. Insert awaits its write and
 * then notifies "specialist_tag", and the per-specialist select listens under that same name, so
 * it re-runs after each insert.
 */
package app.venue.specialist

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
class SpecialistTagQueries(serviceLocator: SqlDriver) : SuspendingTransacterImpl(serviceLocator) {
    /**
     * The id column is absent from the insert list, so the table supplies its value. OR REPLACE
     * overwrites a row that clashes on a key.
     */
    suspend fun insert(
        tag: String,
        specialistId: String,
    ) {
        driver.execute(
            -259005528,
            """
            |INSERT OR REPLACE
            |INTO specialist_tag(tag, specialistId)
            |VALUES (?, ?)
            """.trimMargin(),
            2,
        ) {
            this.bindString(0, tag)
            this.bindString(1, specialistId)
        }.await()
        notifyQueries(-259005528) { emit -> emit("specialist_tag") }
    }

    /**
     * Returns id, tag and specialistId in that order, the order that SpecialistTagMapper's
     * parameters and TaskLambda kind 0 read.
     */
    inner class SelectAllBySpecialistQuery<out T : Any> internal constructor(
        public val specialistId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1350767682, """
            |SELECT specialist_tag.id, specialist_tag.tag, specialist_tag.specialistId
            |FROM specialist_tag
            |WHERE specialistId = ?
            """.trimMargin(), mapper, 1) {
            this.bindString(0, specialistId)
        }

        public override fun addListener(listener: Query.Listener) {
            driver.addListener("specialist_tag", listener = listener)
        }

        public override fun removeListener(listener: Query.Listener) {
            driver.removeListener("specialist_tag", listener = listener)
        }

        public override fun toString(): String = "SpecialistTag.sq:selectAllBySpecialist"
    }
}
