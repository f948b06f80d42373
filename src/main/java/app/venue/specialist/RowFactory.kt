/*
 * Builds a SpecialistLocation for kind 0, or an ActivityEquipment for any other kind, from an id
 * and two strings. This matches CursorMapper's mapper shape.
 */
package app.venue.specialist

import app.club.model.ActivityEquipment
import app.club.model.Specialist_location as SpecialistLocation

class RowFactory(private val kind: Int) : (Long, String, String) -> Any {

    override operator fun invoke(
        id: Long,
        second: String,
        third: String
    ): Any = when (kind) {
        // id, location, specialistId
        0 -> SpecialistLocation(id, second, third)
        // id, name, activityId_
        else -> ActivityEquipment(id, second, third)
    }

}
