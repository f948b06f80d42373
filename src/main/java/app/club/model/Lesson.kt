/*
 * Lesson row linking a venue and an activity detail by String ids, with spot counts, availability
 * figures and optional check-in and opening times.
 */
package app.club.model

/**
 * Nothing here keeps availabilityPercentage or availabilityText consistent with availableSpots and
 * totalSpots; isBooked is a Long, not a Boolean.
 */
data class Lesson(
    val id: String,
    val subtitle: String?,
    val venueId: String,
    val startTime: Long,
    val durationInSeconds: Long,
    val instructor: String,
    val activityDetailsId: String,
    val status: String?,
    val type: String,
    val typeIconUrl: String?,
    val typeBiggerIconUrl: String?,
    val typeLabel: String?,
    val availableSpots: Long,
    val totalSpots: Long,
    val availabilityPercentage: Long,
    val availabilityText: String,
    val roomName: String?,
    val checkInTimeStart: Long?,
    val checkInTimeEnd: Long?,
    val houseRulesUrl: String?,
    val openFrom: Long?,
    val closesAt: Long?,
    val isBooked: Long
)
