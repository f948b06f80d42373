/*
 * Runs the three statements on the user_profile table through a suspending driver. deleteAll and
 * insert await their write and then notify listeners of that table. select returns a Query
 * registered on the same table, so each write makes live select queries read again. The numeric
 * first argument of each statement identifies it both to the driver and to notifyQueries.
 */
package app.profile2

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.UserProfile

class UserProfileQueries(
    driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
    suspend fun deleteAll() {
        // Has no WHERE clause, so it removes every row. Listeners are notified even when the table
        // was already empty.
        driver.execute(
            -942294308,
            """
            |DELETE
            |FROM user_profile
            """.trimMargin(),
            0,
        ).await()
        notifyQueries(-942294308) { emit ->
            emit("user_profile")
        }
    }

    suspend fun insert(userProfile: UserProfile) {
        // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is replaced
        // instead of making the insert fail.
        driver.execute(
            234387859,
            """
            |INSERT OR REPLACE
            |INTO user_profile (membershipNumber, firstName, namePrefix, surname, phone, email, emailStatus, emailUrl, cardNumber, homeVenueId, preferredVenueId, isCheckedIn, showYangaBanner, showEvriBexBanner, isDayPassUser, hasGroupLessons, workoutSeriesAreEnabled, weeklyGoal, emailVerifiedAt, hasYanga)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(),
            20,
        ) {
            // Bind indices 0 to 19 follow the column list above. Nullable fields such as email
            // bind SQL NULL when they are null.
            bindString(0, userProfile.membershipNumber)
            bindString(1, userProfile.firstName)
            bindString(2, userProfile.namePrefix)
            bindString(3, userProfile.surname)
            bindString(4, userProfile.phone)
            bindString(5, userProfile.email)
            bindString(6, userProfile.emailStatus)
            bindString(7, userProfile.emailUrl)
            bindString(8, userProfile.cardNumber)
            bindString(9, userProfile.homeVenueId)
            bindString(10, userProfile.preferredVenueId)
            // Flag fields are stored as Long values, and UserProfileMapper reads them back with
            // getLong.
            bindLong(11, userProfile.isCheckedIn)
            bindLong(12, userProfile.showYangaBanner)
            bindLong(13, userProfile.showEvriBexBanner)
            bindLong(14, userProfile.isDayPassUser)
            bindLong(15, userProfile.hasGroupLessons)
            bindLong(16, userProfile.workoutSeriesAreEnabled)
            bindLong(17, userProfile.weeklyGoal)
            bindLong(18, userProfile.emailVerifiedAt)
            bindLong(19, userProfile.hasYanga)
        }.await()
        // Notifying only after await means listeners query again once the row is written.
        notifyQueries(234387859) { emit ->
            emit("user_profile")
        }
    }

    /**
     * The stored profile rows, read through [UserProfileMapper] in the column order of the table.
     */
    fun select(): Query<UserProfile> = Query(
        -1416463622,
        arrayOf("user_profile"),
        driver,
        "UserProfile.sq",
        "select",
        """
        |SELECT membershipNumber, firstName, namePrefix, surname, phone, email, emailStatus, emailUrl, cardNumber, homeVenueId, preferredVenueId, isCheckedIn, showYangaBanner, showEvriBexBanner, isDayPassUser, hasGroupLessons, workoutSeriesAreEnabled, weeklyGoal, emailVerifiedAt, hasYanga
        |FROM user_profile
        """.trimMargin(),
        UserProfileMapper(ProfileUserMapper()),
    )
}
