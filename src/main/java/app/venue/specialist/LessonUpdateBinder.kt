/*
 * Binds captured update values to a prepared statement and returns Unit.
 */
package app.venue.specialist

class LessonUpdateBinder(
    private val timestamp: Long,
    private val name: String,
    private val description: String?,
    private val status: String?,
    private val imageUrl: String?,
    private val location: String?,
    private val id: String,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val statement = p1 as app.cash.sqldelight.db.SqlPreparedStatement
        // Indices follow the statement's placeholder order, not the constructor order: name is
        // first, timestamp third and id last, at 6.
        statement.bindString(0, name)
        statement.bindString(1, description)
        statement.bindLong(2, timestamp)
        statement.bindString(3, status)
        statement.bindString(4, imageUrl)
        statement.bindString(5, location)
        statement.bindString(6, id)
        return Unit
    }
}
