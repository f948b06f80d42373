/*
 * Turns one row, passed as 23 positional values, into a Lesson, casting each value to the
 * constructor parameter at the same index. A wrong count fails at require. A wrong type, or a null
 * in a non-null column, throws at its cast.
 */
package app.lesson.data

import app.callbacks.VarargFunction
import app.club.model.Lesson

// Builds a Lesson from the 23 columns of a lesson row.
object LessonRowFactory : VarargFunction<Any> {
    /**
     * Must match both the require check and the index range 0 to 22 used below.
     */
    override val arity: Int get() = 23

    override fun invoke(vararg arguments: Any?): Any {
        // Checked before any cast, so a short row fails with IllegalArgumentException rather than
        // an index error.
        require(arguments.size == 23) { "Expected 23 arguments" }
        val id = arguments[0] as String
        val subtitle = arguments[1] as String?
        val venueId = arguments[2] as String
        // Numeric columns go through Number, so an Int or a Long both convert; for example, Int
        // 3600 becomes 3600L.
        val startTime = (arguments[3] as Number).toLong()
        val duration = (arguments[4] as Number).toLong()
        val instructor = arguments[5] as String
        val activityDetailsId = arguments[6] as String
        val lessonDetailsId = arguments[7] as String?
        val type = arguments[8] as String
        val typeIconUrl = arguments[9] as String?
        val typeDetailsIconUrl = arguments[10] as String?
        val typeDetailsLabel = arguments[11] as String?
        val availableSpots = (arguments[12] as Number).toLong()
        val capacity = (arguments[13] as Number).toLong()
        val availabilityPercentage = (arguments[14] as Number).toLong()
        val availabilityLabel = arguments[15] as String
        // The nullable time columns that follow are cast straight to Long?, not through Number, so
        // they must arrive as Long or null.
        val room = arguments[16] as String?
        val checkInStartOffset = arguments[17] as Long?
        val checkInEndOffset = arguments[18] as Long?
        val houseRulesUrl = arguments[19] as String?
        val openFrom = arguments[20] as Long?
        val closesAt = arguments[21] as Long?
        val lastLessonUpdate = (arguments[22] as Number).toLong()

        return Lesson(
            id,
            subtitle,
            venueId,
            startTime,
            duration,
            instructor,
            activityDetailsId,
            lessonDetailsId,
            type,
            typeIconUrl,
            typeDetailsIconUrl,
            typeDetailsLabel,
            availableSpots,
            capacity,
            availabilityPercentage,
            availabilityLabel,
            room,
            checkInStartOffset,
            checkInEndOffset,
            houseRulesUrl,
            openFrom,
            closesAt,
            lastLessonUpdate,
        )
    }
}
