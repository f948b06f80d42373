/*
 * Gathers a member's identity, contact details, venue choices, feature flags, weekly goal and
 * contracts into one immutable value.
 */
package membership.user

/**
 * Email, venue ids and weeklyGoal are nullable; contracts may be empty.
 */
data class UserProfile(
    val membershipNumber: String,
    val firstName: String,
    val namePrefix: String,
    val surname: String,
    val phone: String,
    val email: UserEmail?,
    val cardNumber: String,
    val homeVenueId: String?,
    val preferredVenueId: String?,
    val isCheckedIn: Boolean,
    val hasYanga: Boolean,
    val showYangaBanner: Boolean,
    val showEvriBexBanner: Boolean,
    val isDayPassUser: Boolean,
    val hasGroupLessons: Boolean,
    val workoutSeriesAreEnabled: Boolean,
    val weeklyGoal: WeeklyGoal?,
    val contracts: List<Contract>,
)
