/*
 * Builds an ActivityEquipment from id, name and activityId, in the order the select returns them.
 */
package app.lesson.data

import app.callbacks.Function3
import app.club.model.ActivityEquipment

class ActivityEquipmentMapper : Function3<Long, String, String, ActivityEquipment> {
  override fun invoke(
    id: Long,
    name: String,
    activityId: String,
  ): ActivityEquipment = ActivityEquipment(
    id,
    name,
    activityId
  )
}
