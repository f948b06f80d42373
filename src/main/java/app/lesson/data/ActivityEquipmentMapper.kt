package app.lesson.data

import app.callbacks.Function3
import app.club.model.ActivityMachine

/**
 * Argument order mirrors the selected columns: id, name, activityId.
 */
class ActivityEquipmentMapper : Function3<Long, String, String, ActivityMachine> {
  override fun invoke(
    id: Long,
    name: String,
    activityId: String,
  ): ActivityMachine = ActivityMachine(
    id,
    name,
    activityId
  )
}
