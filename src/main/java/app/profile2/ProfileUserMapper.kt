/*
 * Rebuilds a UserProfile from one row's twenty column values, passing them on by position. Since
 * the call uses no argument names, reordering this parameter list or UserProfile's constructor
 * silently swaps fields of the same type rather than failing to compile.
 */
package app.profile2

import app.club.model.UserProfile

internal class ProfileUserMapper : (String, String, String, String, String, String?, String?, String?, String, String?, String?, Long, Long, Long, Long, Long, Long, Long?, Long?, Long) -> UserProfile {
  /**
   * Nullable parameters mark columns that may be NULL: the email fields, both gym ids, weeklyGoal
   * and emailVerifiedAt.
   */
  override fun invoke(
    membershipNumber: String,
    firstName: String,
    namePrefix: String,
    surname: String,
    phone: String,
    email: String?,
    emailStatus: String?,
    emailUrl: String?,
    cardNumber: String,
    homeGymId: String?,
    primaryGymId: String?,
    isCheckedIn: Long,
    hasYanga: Long,
    showYangaBanner: Long,
    showEvriBexBanner: Long,
    isDayPassUser: Long,
    hasGroupLessons: Long,
    weeklyGoal: Long?,
    emailVerifiedAt: Long?,
    workoutSeriesAreEnabled: Long
  ): UserProfile = UserProfile(
    membershipNumber,
    firstName,
    namePrefix,
    surname,
    phone,
    email,
    emailStatus,
    emailUrl,
    cardNumber,
    homeGymId,
    primaryGymId,
    isCheckedIn,
    hasYanga,
    showYangaBanner,
    showEvriBexBanner,
    isDayPassUser,
    hasGroupLessons,
    weeklyGoal,
    emailVerifiedAt,
    workoutSeriesAreEnabled
  )
}
