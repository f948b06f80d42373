/*
 * Decodes the JSON reply to a login into one typed record. The record holds the member's personal
 * details, session id, venue ids, feature flags, weekly goal and contract list. Each @SerialName
 * maps a lowercase or snake_case JSON key onto a camelCase property, and properties without one
 * use their own name as the key.
 */
package app.auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization treats every key as required by default.
 * Only nullable properties such as email or weeklyGoal may be JSON null, while gender, venueId,
 * sessionId and the Boolean flags must carry values. showEvriBexBanner is read from the key
 * show_bring_a_friend_banner.
 */
@Serializable
internal data class LoginResponse(
    val gender: String,
    @SerialName("firstname") val firstName: String?,
    @SerialName("surname") val surName: String?,
    @SerialName("nameprefix") val namePrefix: String?,
    @SerialName("cellphone") val cellPhone: String?,
    val phone: String?,
    val email: Email?,
    @SerialName("membershipnumber") val membershipNumber: String?,
    @SerialName("cardnumber") val cardNumber: String?,
    @SerialName("venueid") val venueId: String,
    @SerialName("preferredvenueid") val preferredVenueId: String?,
    @SerialName("sessionid") val sessionId: String,
    @SerialName("is_checkedin") val isCheckedIn: Boolean,
    @SerialName("has_yanga") val hasYanga: Boolean,
    @SerialName("show_yanga_banner") val showYangaBanner: Boolean,
    @SerialName("show_bring_a_friend_banner") val showEvriBexBanner: Boolean,
    @SerialName("has_day_pass") val hasDayPass: Boolean,
    @SerialName("has_grouplessons") val hasGroupLessons: Boolean,
    @SerialName("enable_workout_series") val workoutSeriesAreEnabled: Boolean,
    @SerialName("weekly_goal") val weeklyGoal: Int?,
    val contracts: List<ContractResponse>,
)
