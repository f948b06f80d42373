/*
 * Holds one member's profile as an immutable value: nullable fields cover optional contact and
 * venue data, and Long fields carry counts and flag-like values, while equality and hashing come
 * from the data class.
 */
package app.club.model

data class UserProfile(
    val membershipNumber: String,
    val firstName: String,
    val namePrefix: String,
    val surname: String,
    val phone: String,
    val email: String?,
    val emailStatus: String?,
    val emailUrl: String?,
    val cardNumber: String,
    val homeVenueId: String?,
    val preferredVenueId: String?,
    val isCheckedIn: Long,
    val showYangaBanner: Long,
    val showEvriBexBanner: Long,
    val isDayPassUser: Long,
    val hasGroupLessons: Long,
    val workoutSeriesAreEnabled: Long,
    val weeklyGoal: Long?,
    val emailVerifiedAt: Long?,
    val hasYanga: Long
) {
    /**
     * Prints all twenty properties in declaration order under the label User_profile instead of
     * the class name, so a property added to the constructor must also be added here to appear.
     */
    override fun toString(): String =
        "User_profile(membershipNumber=$membershipNumber, firstName=$firstName, namePrefix=$namePrefix, " +
            "surname=$surname, phone=$phone, email=$email, emailStatus=$emailStatus, emailUrl=$emailUrl, " +
            "cardNumber=$cardNumber, homeVenueId=$homeVenueId, preferredVenueId=$preferredVenueId, " +
            "isCheckedIn=$isCheckedIn, showYangaBanner=$showYangaBanner, " +
            "showEvriBexBanner=$showEvriBexBanner, isDayPassUser=$isDayPassUser, " +
            "hasGroupLessons=$hasGroupLessons, workoutSeriesAreEnabled=$workoutSeriesAreEnabled, " +
            "weeklyGoal=$weeklyGoal, emailVerifiedAt=$emailVerifiedAt, hasYanga=$hasYanga)"
}
