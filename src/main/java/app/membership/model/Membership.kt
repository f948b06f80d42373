/*
 * Immutable record of one membership's venue, styling colors, pricing, dates, contract flag and
 * status; every field is nullable, and price and discountedPrice are separate values with no rule
 * linking them here.
 */
package app.membership.model

import app.action.Action
import kotlinx.datetime.LocalDate

data class Membership(
    val name: String?,
    val venueCount: Int?,
    val venueName: String?,
    val headerImageUrl: String?,
    val logoUrl: String?,
    val backgroundColorHex: String?,
    val borderColorHex: String?,
    val pressedStateColorHex: String?,
    val price: Double?,
    val discountedPrice: Double?,
    val action: Action?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val additionalContract: Boolean?,
    val paymentInterval: PaymentInterval?,
    val status: MembershipStatus?,
    val commitmentPeriod: MembershipCommitmentPeriod?
)
