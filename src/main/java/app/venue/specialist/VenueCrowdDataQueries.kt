/*
 * Writes and reads the venue_crowd_data table through a SqlDelight driver. insert runs an INSERT
 * OR REPLACE with three bound values, waits for it, and then notifies listeners of that table.
 * SelectByVenueQuery selects all rows for one venue and registers its listeners under the same
 * table name, so an insert tells live selects that their results changed.
 */
package app.venue.specialist

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class VenueCrowdDataQueries(driver: SqlDriver) : SuspendingTransacterImpl(driver) {
    suspend fun insert(hour: Long, utilisation: Long?, venueId: String) {
        // The same identifier goes to execute and notifyQueries, and it must stay unique among
        // this database's statements.
        val key = 84281559
        val binder = VenueSpecialistBinder(hour, utilisation, venueId)
        // Three parameters are declared to match hour, utilisation and venueId.
        driver.execute(
            key,
            "INSERT OR REPLACE\nINTO venue_crowd_data(hour, utilisation, venueId)\nVALUES (?, ?, ?)",
            3,
            binder
        ).await()
        // This runs only after await returns, so notified queries see the written row; the emitted
        // name must equal the one used in addListener.
        notifyQueries(84281559) { emit -> emit("venue_crowd_data") }
    }

    inner class SelectByVenueQuery<out T : Any>(
        val venueId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            // One parameter, the venue id.
            return driver.executeQuery(
                1880807390,
                "SELECT venue_crowd_data.id, venue_crowd_data.hour, venue_crowd_data.utilisation, venue_crowd_data.venueId\nFROM venue_crowd_data\nWHERE venueId = ?",
                mapper,
                1,
            ) { bindString(0, venueId) }
        }

        override fun addListener(listener: Query.Listener) {
            driver.addListener("venue_crowd_data", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("venue_crowd_data", listener = listener)
        }

        /**
         * The label shows the source file and the query name.
         */
        override fun toString(): String = "VenueCrowdData.sq:selectByVenue"
    }
}
