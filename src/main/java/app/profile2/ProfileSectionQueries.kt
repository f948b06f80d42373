/*
 * Stores the profile sections in the profile_section table. Each write awaits its statement and
 * then notifies the profile_section key, which select's Query watches, so observers refresh after
 * deleteAll or insert. insert never removes rows, so old sections remain unless deleteAll runs
 * first.
 */
package app.profile2

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.ProfileSection

public class ProfileSectionQueries(
    driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
    /**
     * The parameter count is 0 because the statement has no placeholders.
     */
    public suspend fun deleteAll() {
        driver.execute(
            -1137792038,
            """
            |DELETE
            |FROM profile_section
            """.trimMargin(),
            0
        ).await()
        notifyQueries(-1137792038) { emit -> emit("profile_section") }
    }

    /**
     * A conflicting row is replaced rather than rejected, so re-inserting a section updates it in
     * place.
     */
    public suspend fun insert(`value`: ProfileSection) {
        driver.execute(
            -761833131,
            """
            |INSERT OR REPLACE
            |INTO profile_section (type, title, orderingIndex)
            |VALUES (?, ?, ?)
            """.trimMargin(), 3
        ) {
            bindString(0, value.type)
            bindString(1, value.title)
            bindLong(2, value.orderingIndex)
        }.await()
        notifyQueries(-761833131) { emit -> emit("profile_section") }
    }

    /**
     * The stored sections in the order they were received.
     */
    public fun select(): Query<ProfileSection> = Query(
        -1393512433,
        arrayOf("profile_section"),
        driver,
        "ProfileSection.sq",
        "select",
        """
        |SELECT type, title, orderingIndex
        |FROM profile_section
        |ORDER BY orderingIndex
        """.trimMargin(),
    ) { cursor -> ProfileOptionMapper()(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!) }
}
