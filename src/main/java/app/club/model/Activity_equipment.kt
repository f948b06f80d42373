package app.club.model

/**
 * Equipment row; activityId is a String, like ActivityDetail.id.
 */
data class Activity_equipment(
    val id: Long,
    val name: String,
    val activityId: String
)
