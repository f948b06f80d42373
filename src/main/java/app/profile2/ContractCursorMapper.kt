/*
 * Reads a contract row by column position, in the column order of selectAll, and passes the values
 * to the wrapped builder.
 */
package app.profile2

import app.cash.sqldelight.db.SqlCursor
import app.club.model.Contract

internal class ContractCursorMapper(private val mapper: (String, String, String, String, String?, String, String) -> Contract) : (SqlCursor) -> Contract {
    /**
     * A null in any column except index 4 (endDate) throws NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): Contract = mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5)!!,
        cursor.getString(6)!!,
    )
}
