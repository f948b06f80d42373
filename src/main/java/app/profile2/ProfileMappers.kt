package app.profile2

import app.club.model.Contract
import app.club.model.ProfileOption
import app.club.model.UserProfile
import app.util.int
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import membership.user.Button
import membership.user.MemberProfile
import membership.user.Membership

/**
 * The id joins the name, the ISO start date (yyyy-MM-dd) and the optional end date with no
 * separator. Two memberships with the same name and dates get the same id.
 */
internal fun toMembershipInfo(model: Membership, membershipNumber: String) =
  Contract(
    id =
      buildString {
        append(model.name)
        append(model.startDate.format(LocalDate.Formats.ISO))
        // With no end date nothing is appended, so the id holds only the name and start date.
        model.endDate?.let { append(it.format(LocalDate.Formats.ISO)) }
      },
    number = membershipNumber,
    name = model.name,
    startDate = model.startDate.format(LocalDate.Formats.ISO),
    endDate = model.endDate?.format(LocalDate.Formats.ISO),
    paymentPeriod = model.paymentPeriod,
    status = model.status.name,
  )

/**
 * Action fills only type, and Link fills only url and isInternal. Any other Button leaves all
 * three null.
 */
internal fun toProfileOption(
  orderingIndex: Int,
  section: String,
  model: Button
): ProfileOption =
  ProfileOption(
    title = model.title,
    section = section,
    orderingIndex = orderingIndex.toLong(),
    icon = model.icon,
    type = (model as? Button.Action)?.type?.name,
    url = (model as? Button.Link)?.url,
    isInternal = (model as? Button.Link)?.isInternal?.int()
  )

/**
 * Flags are stored through int(), and verifiedAt as epoch milliseconds. All email fields are null
 * when email is absent.
 */
internal fun toUserProfile(model: MemberProfile) =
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
    homeGymId = model.homeVenueId,
    primaryGymId = model.preferredVenueId,
    isCheckedIn = model.isCheckedIn.int(),
    hasYanga = model.hasYanga.int(),
    showYangaBanner = model.showYangaBanner.int(),
    showEvriBexBanner = model.showEvriBexBanner.int(),
    isDayPassUser = model.isDayPassUser.int(),
    hasGroupLessons = model.hasGroupLessons.int(),
    workoutSeriesAreEnabled = model.workoutSeriesAreEnabled.int(),
    weeklyGoal = model.weeklyGoal?.amount,
    emailVerifiedAt = model.email?.verifiedAt?.toEpochMilliseconds()
  )
