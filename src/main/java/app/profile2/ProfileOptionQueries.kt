/*
 * Reads and writes the profile_option table through a SQLDelight driver. insert upserts one option
 * and then notifies the profile_option key, and the select query's listeners register on that same
 * key, which is how live selects re-run. Each statement carries a fixed integer identifier that
 * the driver may use to cache it, and insert passes the same number to notifyQueries.
 */
package app.profile2

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.ProfileOption

public class ProfileOptionQueries(
    driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
    /**
     * INSERT OR REPLACE overwrites a row whose key conflicts instead of failing; which columns
     * form that key is set by the table's schema.
     */
    public suspend fun insert(option: ProfileOption) {
        driver.execute(
            -143210957,
            """
            |INSERT OR REPLACE
            |INTO profile_option (title, section, orderingIndex, icon, type, url, isInternal)
            |VALUES (?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(), 7
        ) {
            bindString(0, option.title)
            bindString(1, option.section)
            bindLong(2, option.orderingIndex)
            bindString(3, option.icon)
            bindString(4, option.type)
            bindString(5, option.url)
            // isInternal is null for any option that is not a Link, so NULL is stored here.
            bindLong(6, option.isInternal)
        }.await()
        // Runs after await so listeners re-query only once the row is written.
        notifyQueries(-143210957) { emit -> emit("profile_option") }
    }

    /**
     * The options of one section, read in the column order of the select below.
     */
    public fun select(section: String): Query<ProfileOption> = ProfileOptionSelectQuery(section) { cursor ->
        ProfileSectionBuilder()(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4),
            cursor.getString(5),
            cursor.getLong(6),
        )
    }

    /**
     * Listeners attach to the whole profile_option key, not to one section, so an insert into any
     * section re-triggers every live section query.
     */
    public inner class ProfileOptionSelectQuery<out T : Any>(
        public val section: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Rows come back sorted by orderingIndex; rows with equal indexes have no defined order.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(134559862, """
        |SELECT profile_option.title, profile_option.section, profile_option.orderingIndex, profile_option.icon, profile_option.type, profile_option.url, profile_option.isInternal
        |FROM profile_option
        |WHERE section = ?
        |ORDER BY orderingIndex
        """.trimMargin(), mapper, 1) {
            // Binds the single placeholder, matching the parameter count of 1 passed above.
            bindString(0, section)
        }

        override fun toString(): String = "ProfileOption.sq:select"

        /**
         * Must use the same table key as removeListener, or a removed listener would never be
         * dropped.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("profile_option", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("profile_option", listener = listener)
        }
    }
}
