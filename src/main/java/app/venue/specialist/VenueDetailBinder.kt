/*
 * Binds either a VenueDetail or a Lesson to a prepared statement, with kind choosing which. Kind 0
 * casts the target to VenueDetail and binds seven values. Any other kind casts it to Lesson and
 * binds twenty-three values at indices 0 to 22, so that statement must declare exactly that many
 * parameters. A target that does not match the kind throws ClassCastException.
 */
package app.venue.specialist

import app.club.model.Lesson
import app.club.model.VenueDetail

class VenueDetailBinder(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val statement = p1 as app.cash.sqldelight.db.SqlPreparedStatement
        when (kind) {
            0 -> {
                val venue = target as VenueDetail
                // This order matches the column list in VenueDetailQueries.insert: id, name,
                // imageUrl, isOpen, currentStatus, utilizationNow, openTime.
                statement.bindString(0, venue.id)
                statement.bindString(1, venue.name)
                statement.bindString(2, venue.imageUrl)
                // isOpen is stored as a Long, not as a Boolean.
                statement.bindLong(3, venue.isOpen)
                statement.bindString(4, venue.currentStatus)
                statement.bindString(5, venue.utilizationNow)
                statement.bindString(6, venue.openTime)
            }
            else -> {
                // Every kind other than 0 reaches this branch.
                val lesson = target as Lesson
                statement.bindString(0, lesson.id)
                statement.bindString(1, lesson.subtitle)
                statement.bindString(2, lesson.venueId)
                statement.bindLong(3, lesson.startTime)
                statement.bindLong(4, lesson.durationInSeconds)
                statement.bindString(5, lesson.instructor)
                statement.bindString(6, lesson.activityDetailsId)
                statement.bindString(7, lesson.status)
                statement.bindString(8, lesson.type)
                statement.bindString(9, lesson.typeIconUrl)
                statement.bindString(10, lesson.typeBiggerIconUrl)
                statement.bindString(11, lesson.typeLabel)
                // Spot counts, percentage, times and isBooked are bound as longs; all other values
                // are bound as strings.
                statement.bindLong(12, lesson.availableSpots)
                statement.bindLong(13, lesson.totalSpots)
                statement.bindLong(14, lesson.availabilityPercentage)
                statement.bindString(15, lesson.availabilityText)
                statement.bindString(16, lesson.roomName)
                statement.bindLong(17, lesson.checkInTimeStart)
                statement.bindLong(18, lesson.checkInTimeEnd)
                statement.bindString(19, lesson.houseRulesUrl)
                statement.bindLong(20, lesson.openFrom)
                statement.bindLong(21, lesson.closesAt)
                statement.bindLong(22, lesson.isBooked)
            }
        }
        // Nothing is returned beyond Unit; the binding is the only effect.
        return Unit
    }
}
