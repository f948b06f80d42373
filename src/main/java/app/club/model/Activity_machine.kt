package app.club.model

/**
 * Machine row; activityId is a String, like ActivityDetail.id.
 */
data class ActivityMachine(
    val id: Long,
    val name: String,
    val activityId: String
)
