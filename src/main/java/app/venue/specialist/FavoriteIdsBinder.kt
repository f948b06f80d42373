/*
 * Binds the favorite update's arguments: the flag at index 0, then each id in iteration order, so
 * ids [a, b] land at indexes 1 and 2.
 */
package app.venue.specialist

import app.cash.sqldelight.db.SqlPreparedStatement

class FavoriteIdsBinder(
    private val isFavorite: Long,
    private val id: Collection<String>,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        p1 as SqlPreparedStatement
        val idsIterator = id.iterator()
        p1.bindLong(0, isFavorite)

        var index = 0
        idsIterator.forEach {
            index += 1

            p1.bindString(index, it)
        }

        return Unit
    }
}
