/*
 * Serves as a cursor mapper in kind 0 or as a statement binder in any other kind, so the same
 * class can feed both sides of a query.
 */
package app.venue.specialist

// Kind 0 maps a crowd data row; any other kind binds the captured ids in order.
class QueryRowMapper(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cursor = p1 as app.cash.sqldelight.db.SqlCursor
                val mapper = target as Function4<Long, Long, Long?, String, Any?>
                // Columns 0, 1 and 3 must be non-null; column 2 may be NULL. The types Long, Long,
                // Long? and String match the id, hour, utilisation and venueId columns selected by
                // SelectByVenueQuery.
                val l1 = cursor.getLong(0)!!
                val l2 = cursor.getLong(1)!!
                val l3 = cursor.getLong(2)
                val string = cursor.getString(3)!!
                return mapper.invoke(l1, l2, l3, string)
            }
            else -> {
                val sqlStatement = p1 as app.cash.sqldelight.db.SqlPreparedStatement
                val ids = target as Collection<*>
                // Each id's position becomes its parameter index, so the collection order must
                // match the placeholders; a non-String element throws.
                ids.forEachIndexed { i, o1 ->
                    sqlStatement.bindString(i, o1 as String)
                }
                return Unit
            }
        }
    }
}
