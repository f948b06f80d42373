package app.club.model

/**
 * Machine row; activityId is a String, like Activity_detail.id.
 */
data class Activity_machine(
    val id: Long,
    val name: String,
    val activityId: String
)
