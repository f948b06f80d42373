/*
 * Runs the venue table's SQL through a SQLDelight driver. The suspending writes each await the
 * driver and then notify listeners of the venue table. The queries register on that same table, so
 * listeners of selectAll, SelectQuery or ContainsQuery are told after any insert, update or
 * delete. Writes that take id lists build their SQL on each call and pass no statement identifier;
 * fixed statements use a constant one.
 */
package app.venue.specialist

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.club.model.Venue

class VenueQueries(driver: SqlDriver) : SuspendingTransacterImpl(driver) {
    suspend fun updateIsFavorite(isFavorite: Long, id: Collection<String>) {
        // createArguments yields one placeholder per id, so three ids give a parenthesised list of
        // three placeholders, after the flag's own placeholder.
        val result =
            """
        |UPDATE venue
        |SET isFavorite = ?
        |WHERE id IN ${createArguments(count = id.size)}
        """.trimMargin()
        driver.execute(null, result, id.size, FavoriteIdsBinder(isFavorite, id) as SqlPreparedStatement.() -> Unit).await()
        notifyQueries(11339652) { emit -> emit("venue") }
    }

    /**
     * Removes every venue row, then notifies venue listeners so live queries see an empty table.
     */
    suspend fun deleteAll() {
        driver.execute(
            -624564063,
            "DELETE\nFROM venue",
            0,
            null).await()

        notifyQueries(
            -624564063, {
                it.invoke("venue")
            })
    }

    /**
     * Keeps only the venues whose ids are listed; with ids [a, b], every row except a and b is
     * deleted.
     */
    suspend fun deleteNotIn(ids: ArrayList<String>) {
        val result =
            """
        |DELETE
        |FROM venue
        |WHERE id NOT IN ${createArguments(count = ids.size)}
        """.trimMargin()
        // The placeholder list matches ids.size.
        driver.execute(null, result, ids.size) { ids.forEachIndexed { index, id -> bindString(index, id) } }.await()
        notifyQueries(
            1101462104, EmitVenueTable()::invoke)
    }

    /**
     * INSERT OR REPLACE means a row that clashes with an existing key is replaced rather than
     * rejected. All eight columns come from the given venue, isFavorite included.
     */
    suspend fun insert(venue: Venue) {
        driver.execute(
            1025747438,
            "INSERT OR REPLACE\nINTO venue (id, name, phoneNumber, isFavorite, isDisabled, disabledMessageTitle, disabledMessageBody, disabledWebsiteUrl)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            8) {
            bindString(0, venue.id)
            bindString(1, venue.name)
            bindString(2, venue.phoneNumber)
            bindLong(3, venue.isFavorite)
            bindLong(4, venue.isDisabled)
            bindString(5, venue.disabledMessageTitle)
            bindString(6, venue.disabledMessageBody)
            bindString(7, venue.disabledWebsiteUrl)
        }.await()

        notifyQueries(
            1025747438, {
                it.invoke("venue")
            }
        )
    }

    /**
     * Leaves isFavorite untouched, so a flag set through updateIsFavorite survives this update.
     * The row is matched by id, which is the last of the seven placeholders.
     */
    suspend fun update(name: String, phoneNumber: String, isDisabled: Long, disabledMessageTitle: String, disabledMessageBody: String, disabledWebsiteUrl: String, id: String) {
        driver.execute(
            1370693630,
            "UPDATE venue\nSET name = ?,\n    phoneNumber = ?,\n    isDisabled = ?,\n    disabledMessageTitle = ?,\n    disabledMessageBody = ?,\n    disabledWebsiteUrl = ?\nWHERE id = ?",
            7,
            LessonUpdateBinder(isDisabled, name, phoneNumber, disabledMessageTitle, disabledMessageBody, disabledWebsiteUrl, id) as SqlPreparedStatement.() -> Unit).await()
        notifyQueries(1370693630) { emit -> emit("venue") }
    }

    /** Every stored venue, by name; re-runs after any write to the venue table. */
    fun <T : Any> selectAll(mapper: (SqlCursor) -> T): Query<T> = Query(
        -1430164329,
        arrayOf("venue"),
        driver,
        "Venue.sq",
        "selectAll",
        "SELECT venue.id, venue.name, venue.phoneNumber, venue.isFavorite, venue.isDisabled, venue.disabledMessageTitle, venue.disabledMessageBody, venue.disabledWebsiteUrl\nFROM venue\nORDER BY name",
        mapper,
    )

    /**
     * Looks up one venue by id and returns at most one row. It listens on the whole venue table,
     * so a write to any venue notifies its listeners.
     */
    inner class SelectQuery<out T : Any>(
        val venueId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            1303518257,
            "SELECT venue.id, venue.name, venue.phoneNumber, venue.isFavorite, venue.isDisabled, venue.disabledMessageTitle, venue.disabledMessageBody, venue.disabledWebsiteUrl\nFROM venue\nWHERE id = ?\nLIMIT 1",
            mapper,
            1,
        ) { bindString(0, venueId) }
        override fun addListener(listener: Query.Listener) = driver.addListener("venue", listener = listener)
        override fun removeListener(listener: Query.Listener) = driver.removeListener("venue", listener = listener)
        override fun toString() = "Venue.sq:select"
    }

    /**
     * Reports whether a venue with the id exists: the single row holds 1 if found and 0 otherwise.
     * Like SelectQuery, it is notified on any venue write.
     */
    inner class ContainsQuery<out T : Any>(
        val venueId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            1086546964,
            "SELECT EXISTS (\n    SELECT 1\n    FROM venue\n    WHERE id = ?\n)",
            mapper,
            1,
        ) { bindString(0, venueId) }
        override fun addListener(listener: Query.Listener) = driver.addListener("venue", listener = listener)
        override fun removeListener(listener: Query.Listener) = driver.removeListener("venue", listener = listener)
        override fun toString() = "Venue.sq:contains"
    }
}
