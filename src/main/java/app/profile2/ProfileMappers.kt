/*
 * Converts membership.user models into the app's storage models for contracts, profile option
 * buttons and the user profile. Dates become ISO strings and Booleans become flags through toFlag,
 * so the results bind directly to SQL columns.
 */
package app.profile2

import app.club.model.Contract
import app.database.toFlag
import app.club.model.ProfileOption
import app.club.model.UserProfile
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import membership.user.Button2
import membership.user.Contract as MemberContract
import membership.user.UserProfile as MemberProfile

/**
 * Turns the member's profile, contracts and profile options into the rows stored for them.
 */
class ProfileMappers {
  /**
   * The id is name, ISO start date and, if present, ISO end date joined with no separator, so Gold
   * with no end date gives Gold followed by the ten-character start date; contracts with equal
   * name and dates share an id.
   */
  fun toMembershipInfo(model: MemberContract, membershipNumber: String) =
    Contract(
      id =
        buildString {
          append(model.name)
          append(model.startDate.format(LocalDate.Formats.ISO))
          model.endDate?.let { append(it.format(LocalDate.Formats.ISO)) }
        },
      membershipNumber = membershipNumber,
      name = model.name,
      startDate = model.startDate.format(LocalDate.Formats.ISO),
      endDate = model.endDate?.format(LocalDate.Formats.ISO),
      paymentPeriod = model.paymentPeriod,
      status = model.status.name,
    )

  /**
   * An Action button fills only type (its enum name), a Link fills only url and isInternal, and
   * any other Button2 leaves all three null.
   */
  fun toProfileOption(
    orderingIndex: Long,
    section: String,
    model: Button2
  ): ProfileOption =
    ProfileOption(
      title = model.title,
      section = section,
      orderingIndex = orderingIndex,
      icon = model.icon,
      type = (model as? Button2.Action)?.type?.name,
      url = (model as? Button2.Link)?.url,
      isInternal = (model as? Button2.Link)?.isInternal?.toFlag()
    )

  /**
   * Email value, status, url and verification time all come from the optional email object, so a
   * missing email leaves all four null; weeklyGoal keeps only its amount, and emailVerifiedAt is
   * stored as epoch milliseconds.
   */
  fun toUserProfile(model: MemberProfile) =
    UserProfile(
      membershipNumber = model.membershipNumber,
      firstName = model.firstName,
      namePrefix = model.namePrefix,
      surname = model.surname,
      phone = model.phone,
      email = model.email?.value,
      emailStatus = model.email?.status?.name,
      emailUrl = model.email?.url,
      cardNumber = model.cardNumber,
      homeVenueId = model.homeVenueId,
      preferredVenueId = model.preferredVenueId,
      isCheckedIn = model.isCheckedIn.toFlag(),
      hasYanga = model.hasYanga.toFlag(),
      showYangaBanner = model.showYangaBanner.toFlag(),
      showEvriBexBanner = model.showEvriBexBanner.toFlag(),
      isDayPassUser = model.isDayPassUser.toFlag(),
      hasGroupLessons = model.hasGroupLessons.toFlag(),
      workoutSeriesAreEnabled = model.workoutSeriesAreEnabled.toFlag(),
      weeklyGoal = model.weeklyGoal?.amount?.toLong(),
      emailVerifiedAt = model.email?.verifiedAt?.toEpochMilliseconds()
    )
}
