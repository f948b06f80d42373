/*
 * Turns one row of the popular-lesson join into a lesson. A function value copies the 23 column
 * values, in the same order, into a Lesson. A cursor class reads positions 0 to 22 from a
 * SqlCursor and passes them on. Both depend on the select list of the query that feeds them: index
 * 0 is the id, 3 and 4 are the start time and duration, and 22 is the booked flag, so adding or
 * moving a column means changing every position here.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlCursor
import database.Lesson

// Builds a lesson record from the 23 columns of a popular lesson row.
internal val LessonRowMapper: (
  String, String?, String, Long, Long, String, String,
  String?, String, String?, String?, String?, Long, Long, Long, String, String?, Long?, Long?,
  String?, Long?, Long?, Long
) -> Lesson = {
    id,
    subtitle,
    venueId,
    startTime,
    durationInSeconds,
    instructor,
    activityDetailsId,
    status,
    type,
    typeIconUrl,
    typeBiggerIconUrl,
    typeLabel,
    availableSpots,
    totalSpots,
    availabilityPercentage,
    availabilityText,
    roomName,
    checkInTimeStart,
    checkInTimeEnd,
    houseRulesUrl,
    openFrom,
    closesAt,
    isBooked ->
  Lesson(
    id,
    subtitle,
    venueId,
    startTime,
    durationInSeconds,
    instructor,
    activityDetailsId,
    status,
    type,
    typeIconUrl,
    typeBiggerIconUrl,
    typeLabel,
    availableSpots,
    totalSpots,
    availabilityPercentage,
    availabilityText,
    roomName,
    checkInTimeStart,
    checkInTimeEnd,
    houseRulesUrl,
    openFrom,
    closesAt,
    isBooked
  )
}

// Reads the 23 lesson columns of a cursor row and hands them to the row mapper.
internal class LessonRowMapper : (SqlCursor) -> Any {
    /**
     * Called with the 23 values as positional arguments, so its parameter order has to follow the
     * cursor indices read below.
     */
    private val mapper = LessonRowFactory

    /**
     * The result is typed Any, so a caller that needs a lesson has to cast it.
     */
    override fun invoke(cursor: SqlCursor): Any {
        // Columns that may hold NULL (subtitle, status, the type icon URLs and label, room,
        // check-in window, house rules URL, open and close times) are passed through as nullable.
        // Every other read is forced with !!, so a NULL in one of those columns throws
        // NullPointerException while the row is read.
        return mapper(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7),
            cursor.getString(8)!!,
            cursor.getString(9),
            cursor.getString(10),
            cursor.getString(11),
            cursor.getLong(12)!!,
            cursor.getLong(13)!!,
            cursor.getLong(14)!!,
            cursor.getString(15)!!,
            cursor.getString(16),
            cursor.getLong(17),
            cursor.getLong(18),
            cursor.getString(19),
            cursor.getLong(20),
            cursor.getLong(21),
            cursor.getLong(22)!!
        )
    }
}
