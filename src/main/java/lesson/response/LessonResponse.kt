/*
 * Holds one lesson as decoded by kotlinx.serialization, mapping wire keys that mix camelCase and
 * snake_case (availability_percentage, roomname) onto Kotlin property names. Start and check-in
 * moments arrive twice, as Long timestamps and as kotlinx.datetime Instant values, and both forms
 * are kept side by side. Nested activity, utilisation and opening-hours objects are decoded
 * through their own serializable types.
 */
package lesson.response

import response.GroupActivityResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the descriptor's serial name to the given string. Only
 * preCheckInTime and postCheckInTime declare defaults, so under default Json settings every other
 * key, nullable or not, must appear in the input, while those two may be left out and become null.
 */
@Serializable
@SerialName("nl.syrirel.data.lesson.popular.remote.response.LessonResponse")
data class LessonResponse(
    val id: String,
    @SerialName("venueName") val venueName: String,
    @SerialName("venueId") val venueId: String,
    @SerialName("startTimestamp") val startTimestamp: Long,
    @SerialName("preCheckinTimestamp") val preCheckInTimestamp: Long?,
    @SerialName("postCheckinTimestamp") val postCheckInTimestamp: Long?,
    @SerialName("startTime") val startTime: Instant,
    @SerialName("preCheckinTime") val preCheckInTime: Instant? = null,
    @SerialName("postCheckinTime") val postCheckInTime: Instant? = null,
    @SerialName("durationSeconds") val durationSeconds: Int,
    val instructor: String?,
    val activity: GroupActivityResponse,
    val status: String?,
    @SerialName("booked") val isBooked: Boolean,
    @SerialName("classType") val classType: String,
    @SerialName("classTypeIcon") val classTypeIcon: String?,
    @SerialName("classTypeBiggerIcon") val classTypeBiggerIcon: String?,
    @SerialName("classTypeLabel") val classTypeLabel: String?,
    @SerialName("spotsAvailable") val spotsAvailable: Int,
    val capacity: Int,
    @SerialName("availability_percentage") val availablePercentage: Int,
    @SerialName("availability_text") val availabilityText: String,
    @SerialName("roomname") val roomName: String?,
    @SerialName("venueProjectedUtilisation") val venueProjectedUtilisation: List<VenueUtilisationResponse>?,
    @SerialName("houseRulesUrl") val houseRulesUrl: String?,
    @SerialName("venueOpeningHours") val venueOpeningHours: VenueOpeningHoursResponse?,
    @SerialName("childAges") val childAges: List<Int>?,
    @SerialName("subtitle") val subtitle: String?,
)
