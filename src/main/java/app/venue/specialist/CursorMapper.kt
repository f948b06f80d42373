package app.venue.specialist

import app.cash.sqldelight.db.SqlCursor

class CursorMapper<T>(
    private val mapper: (Long, String, String) -> T,
    private val kind: Int
) : (SqlCursor) -> T {

    // Both kinds read the same three columns: id, then two text columns.
    override operator fun invoke(cursor: SqlCursor): T = when (kind) {
        // Every column is required, so a NULL in any of them throws through the !! assertion.
        0 -> mapper(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
        else -> mapper(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
    }

}
