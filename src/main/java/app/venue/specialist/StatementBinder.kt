/*
 * Binds two strings to the first two placeholders of a prepared statement.
 * SpecialistLocationQueries.insert uses kind 0 to bind specialistId, then location.
 */
package app.venue.specialist

import app.cash.sqldelight.db.SqlPreparedStatement

class StatementBinder(
    private val first: String,
    private val second: String,
    private val kind: Int
) : (SqlPreparedStatement) -> Unit {

    override operator fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            // specialistId, location
            0 -> {
                // The order must follow the INSERT's column list, or each value lands in the other
                // column.
                statement.bindString(0, first)
                statement.bindString(1, second)
            }
            // name, activityId
            else -> {
                statement.bindString(0, first)
                statement.bindString(1, second)
            }
        }
    }

}
