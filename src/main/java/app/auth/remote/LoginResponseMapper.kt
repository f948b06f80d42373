/*
 * Maps the raw login response to a UserProfile: text fields that are missing become empty strings,
 * and ids and flags pass through unchanged. The e-mail and each contract go through private
 * helpers that turn the backend's status strings into enums. An unknown e-mail status is inferred
 * from the address itself, while a contract with an unknown status is dropped. Nothing here throws
 * on a missing field, because every fallback is written out.
 */
package app.auth.remote

import app.auth.response.ContractResponse
import app.auth.response.Email
import app.auth.response.LoginResponse
import membership.user.Contract
import membership.user.ContractStatus
import membership.user.EmailStatus
import membership.user.UserEmail
import membership.user.UserProfile
import membership.user.WeeklyGoal

/**
 * Turns the login and user responses into the member's profile.
 */
class LoginResponseMapper {

    /**
     * with(response) lets the fields be read without a prefix; a missing email stays null instead
     * of becoming an empty UserEmail.
     */
    internal fun toLoginResult(response: LoginResponse): UserProfile = with(response) {
        UserProfile(
            membershipNumber = membershipNumber.orEmpty(),
            firstName = firstName.orEmpty(),
            namePrefix = namePrefix.orEmpty(),
            surname = surName.orEmpty(),
            // The mobile number is preferred over the landline.
            phone = cellPhone ?: phone.orEmpty(),
            email = email?.let(::toEmail),
            cardNumber = cardNumber.orEmpty(),
            homeVenueId = venueId,
            preferredVenueId = preferredVenueId,
            isCheckedIn = isCheckedIn,
            hasYanga = hasYanga,
            showYangaBanner = showYangaBanner,
            showEvriBexBanner = showEvriBexBanner,
            isDayPassUser = hasDayPass,
            hasGroupLessons = hasGroupLessons,
            workoutSeriesAreEnabled = workoutSeriesAreEnabled,
            weeklyGoal = weeklyGoal?.let(::WeeklyGoal),
            // Contracts with a status this app does not know are left out.
            contracts = contracts.mapNotNull(::toContract),
        )
    }

    /**
     * Known status strings map one to one; the url and verifiedAt are copied whatever the status
     * is.
     */
    private fun toEmail(email: Email): UserEmail = UserEmail(
        value = email.address,
        status = when (email.status) {
            "verified" -> EmailStatus.Verified
            "blank" -> EmailStatus.Blank
            "must_set" -> EmailStatus.MustSet
            "should_confirm" -> EmailStatus.ShouldConfirm
            "must_confirm" -> EmailStatus.MustConfirm
            "not_unique" -> EmailStatus.NotUnique
            "must_uniquify" -> EmailStatus.MustUniquify
            // Without a status the address itself tells: none, confirmed, or still to confirm.
            else -> when {
                email.address.isNullOrBlank() -> EmailStatus.Blank
                email.verifiedAt != null -> EmailStatus.Verified
                else -> EmailStatus.ShouldConfirm
            }
        },
        url = email.url,
        verifiedAt = email.verifiedAt,
    )

    /**
     * Current and frozen each accept two spellings. For any other status, null included, the early
     * return inside the when gives null, which mapNotNull in toLoginResult then drops.
     */
    private fun toContract(response: ContractResponse): Contract? {
        val status = when (response.status) {
            "not_started" -> ContractStatus.NotStarted
            "current", "active" -> ContractStatus.Current
            "freezed", "frozen" -> ContractStatus.Frozen
            "ended" -> ContractStatus.Ended
            else -> return null
        }
        // The name, the dates and the payment period pass through unchanged; only the status is
        // converted.
        return Contract(response.name, response.startDate, response.endDate, response.paymentPeriod, status)
    }
}
