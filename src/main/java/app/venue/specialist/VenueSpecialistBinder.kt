/*
 * Binds id, optionalId and venueId to parameters 0, 1 and 2 of a prepared statement; only
 * optionalId may be null.
 */
package app.venue.specialist

internal class VenueSpecialistBinder(
    private val id: Long,
    private val optionalId: Long?,
    private val venueId: String,
) : Function1<app.cash.sqldelight.db.SqlPreparedStatement, Unit> {
    override fun invoke(it: app.cash.sqldelight.db.SqlPreparedStatement) {
        it.bindLong(0, id)
        it.bindLong(1, optionalId)
        it.bindString(2, venueId)
    }
}
