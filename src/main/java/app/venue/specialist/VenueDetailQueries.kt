/*
 * Runs deletes, inserts and a single-row select on venue_detail, with each write waiting for the
 * driver before it notifies. The two deletes notify listeners of both venue_crowd_data and
 * venue_detail, while insert notifies only venue_detail. SelectVenueDetailQuery listens only to
 * venue_detail.
 */
package app.venue.specialist

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.VenueDetail

class VenueDetailQueries(driver: SqlDriver) : SuspendingTransacterImpl(driver) {
    suspend fun delete(id: String) {
        val key = -1666599215
        // If no row has this id, nothing is deleted, but the notification still goes out.
        driver.execute(key, "DELETE\nFROM venue_detail\nWHERE id = ?", 1) { bindString(0, id) }.await()
        notifyQueries(-1666599215) { emit -> emit("venue_crowd_data"); emit("venue_detail") }
    }

    suspend fun deleteAll() {
        val key = 164793616
        // With zero parameters, no binder is passed.
        driver.execute(key, "DELETE\nFROM venue_detail", 0).await()
        notifyQueries(164793616) { emit -> emit("venue_crowd_data"); emit("venue_detail") }
    }

    suspend fun insert(venueDetail: VenueDetail) {
        val key = -1514933281
        // Kind 0 picks the VenueDetail branch, which binds seven values to match the seven
        // placeholders.
        val binder = VenueDetailBinder(venueDetail, 0)
        driver.execute(
            key,
            "INSERT OR REPLACE\nINTO venue_detail (id, name, imageUrl, isOpen, currentStatus, utilizationNow, openTime)\nVALUES (?, ?, ?, ?, ?, ?, ?)",
            7
        ) { binder(this) }.await()
        notifyQueries(-1514933281) { emit -> emit("venue_detail") }
    }

    inner class SelectVenueDetailQuery<out T : Any>(
        val venueId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            // LIMIT 1 yields at most one row, so a missing id gives an empty result.
            return driver.executeQuery(
                -1237162462,
                "SELECT venue_detail.id, venue_detail.name, venue_detail.imageUrl, venue_detail.isOpen, venue_detail.currentStatus, venue_detail.utilizationNow, venue_detail.openTime\nFROM venue_detail\nWHERE id = ?\nLIMIT 1",
                mapper,
                1,
            ) { bindString(0, venueId) }
        }

        /**
         * Crowd-data inserts do not notify this listener; only writes that emit venue_detail do.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("venue_detail", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("venue_detail", listener = listener)
        }

        override fun toString(): String = "VenueDetail.sq:select"
    }
}
