package app.club.model

/**
 * Equipment row; activityId is a String, like ActivityDetail.id.
 */
data class ActivityEquipment(
    val id: Long,
    val name: String,
    val activityId: String
)
