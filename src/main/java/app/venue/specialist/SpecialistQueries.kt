/*
 * Runs the SQL for the specialist table through the given driver. Writes await the driver and then
 * notify listeners of "specialist". The inner query classes re-run when that notification fires,
 * because they register their listeners under the same table name. Each statement pairs a fixed
 * identifier with its SQL.
 */
package app.venue.specialist

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.Specialist

class SpecialistQueries(serviceLocator: SqlDriver) : SuspendingTransacterImpl(serviceLocator) {
    /**
     * Removes every specialist row. Each query registered on "specialist" is then told to re-run
     * and will return empty results.
     */
    suspend fun deleteAll() {
        driver.execute(
            400298703,
            """
            |DELETE
            |FROM specialist
            """.trimMargin(),
            0,
        ).await()
        // Notifying only after await lets re-run queries read the finished write.
        notifyQueries(400298703) { emit -> emit("specialist") }
    }

    /**
     * OR REPLACE makes a row that clashes with an existing key overwrite that row instead of
     * failing. All seven columns are bound in the order of the column list.
     */
    suspend fun insert(specialist: Specialist) {
        driver.execute(
            432234112,
            """
            |INSERT OR REPLACE
            |INTO specialist (id, name, role, imageUrl, quote, info, venueId)
            |VALUES (?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            7,
        ) {
            this.bindString(0, specialist.id)
            this.bindString(1, specialist.name)
            this.bindString(2, specialist.role)
            this.bindString(3, specialist.imageUrl)
            this.bindString(4, specialist.quote)
            this.bindString(5, specialist.info)
            this.bindString(6, specialist.venueId)
        }.await()
        notifyQueries(432234112) { emit -> emit("specialist") }
    }

    /**
     * Selects all specialists of one venue, or none, with the same seven columns that insert
     * writes.
     */
    inner class SelectByVenueIdQuery<out T : Any> internal constructor(
        public val venueId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Placeholder index 0 is the only parameter, matching the count of 1 passed to
         * executeQuery.
         */
        public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(1806850576, """
            |SELECT specialist.id, specialist.name, specialist.role, specialist.imageUrl, specialist.quote, specialist.info, specialist.venueId
            |FROM specialist
            |WHERE venueId = ?
            """.trimMargin(), mapper, 1) {
            this.bindString(0, venueId)
        }

        /**
         * Any write that notifies "specialist" re-runs this query, whatever venue it touched.
         */
        public override fun addListener(listener: Query.Listener) {
            driver.addListener("specialist", listener = listener)
        }

        public override fun removeListener(listener: Query.Listener) {
            driver.removeListener("specialist", listener = listener)
        }

        public override fun toString(): String = "Specialist.sq:selectByVenueId"
    }

    /**
     * LIMIT 1 yields at most one row, even if several rows shared an id.
     */
    inner class SelectByIdQuery<out T : Any> internal constructor(
        public val specialistId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(710004931, """
            |SELECT specialist.id, specialist.name, specialist.role, specialist.imageUrl, specialist.quote, specialist.info, specialist.venueId
            |FROM specialist
            |WHERE id = ?
            |LIMIT 1
            """.trimMargin(), mapper, 1) {
            this.bindString(0, specialistId)
        }

        /**
         * Tag writes notify "specialist_tag" instead, so they never trigger this listener.
         */
        public override fun addListener(listener: Query.Listener) {
            driver.addListener("specialist", listener = listener)
        }

        public override fun removeListener(listener: Query.Listener) {
            driver.removeListener("specialist", listener = listener)
        }

        public override fun toString(): String = "Specialist.sq:select"
    }
}
