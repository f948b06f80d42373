/*
 * Turns one cursor row into a UserProfile by reading twenty columns by position and passing them
 * to the wrapped mapper function. The positions must match the column order of the SELECT in
 * UserProfileQueries.select.
 */
package app.profile2

import app.club.model.UserProfile
import app.cash.sqldelight.db.SqlCursor

/**
 * Columns 5, 6, 7, 9, 10, 17 and 18 are passed through as nullable. Every other column is asserted
 * non-null with !!, so a NULL in any of them throws NullPointerException.
 */
class UserProfileMapper(
    @JvmField val mapper: (String, String, String, String, String, String?, String?, String?, String, String?, String?, Long, Long, Long, Long, Long, Long, Long?, Long?, Long) -> UserProfile
) : Function1<SqlCursor, UserProfile> {
    override operator fun invoke(cursor: SqlCursor): UserProfile {
        // Flag columns such as isCheckedIn are read as Long, which matches how insert binds them.
        return mapper(
            /* membershipNumber = */ cursor.getString(0)!!,
            /* firstName = */ cursor.getString(1)!!,
            /* namePrefix = */ cursor.getString(2)!!,
            /* surname = */ cursor.getString(3)!!,
            /* phone = */ cursor.getString(4)!!,
            /* email = */ cursor.getString(5),
            /* emailStatus = */ cursor.getString(6),
            /* emailUrl = */ cursor.getString(7),
            /* cardNumber = */ cursor.getString(8)!!,
            /* homeVenueId = */ cursor.getString(9),
            /* preferredVenueId = */ cursor.getString(10),
            /* isCheckedIn = */ cursor.getLong(11)!!,
            /* showYangaBanner = */ cursor.getLong(12)!!,
            /* showEvriBexBanner = */ cursor.getLong(13)!!,
            /* isDayPassUser = */ cursor.getLong(14)!!,
            /* hasGroupLessons = */ cursor.getLong(15)!!,
            /* workoutSeriesAreEnabled = */ cursor.getLong(16)!!,
            /* weeklyGoal = */ cursor.getLong(17),
            /* emailVerifiedAt = */ cursor.getLong(18),
            /* hasYanga = */ cursor.getLong(19)!!
        )
    }
}
