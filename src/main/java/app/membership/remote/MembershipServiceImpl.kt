package app.membership.remote

import app.membership.action.MembershipAction
import app.membership.model.ExtraSubscription
import app.membership.model.ExtraSubscriptionDiscountDefinition
import app.membership.model.ExtraSubscriptionPromo
import app.membership.model.Membership
import app.membership.model.MembershipCommitmentPeriod
import app.membership.model.MembershipOverview
import app.membership.model.MembershipStatus
import app.membership.model.PaymentInterval
import app.membership.service.MembershipService
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import membership.response.MembershipResponse

class MembershipServiceImpl(
    val client: HttpClient,
    val parser: MembershipResponseParser
) : MembershipService {

    /**
     * Loads the contracts and maps the whole response in one pass. A body that cannot be read as
     * MembershipResponse makes body() throw instead of returning a partial overview.
     */
    override suspend fun fetchMembershipOverview(): MembershipOverview {
        val membershipResponse = client.get("/v1/contracts").body<MembershipResponse>()
        with(membershipResponse) {
            // memberships and availableExtraSubscriptions stay null, not empty, when the response
            // lists are absent. A null userResponse nulls the member number and venue fields.
            // Status strings other than current, not_started, ended or freezed become a null
            // status, and freezed maps to Paused.
            return MembershipOverview(
                shouldExtend = shouldExtend,
                membershipNumber = userResponse?.membershipNumber,
                venueId = userResponse?.venueResponse?.venueId,
                venue = userResponse?.venueResponse?.venueName,
                memberships = contractResponses?.map { contractResponse ->
                    Membership(
                        name = contractResponse.displayName,
                        venueCount = contractResponse.venueCount,
                        venueName = contractResponse.venueResponse?.venueName,
                        headerImageUrl = contractResponse.headerImageUrl,
                        logoUrl = contractResponse.logoUrl,
                        backgroundColor = contractResponse.backgroundColor,
                        borderColor = contractResponse.borderColor,
                        pressedStateColor = contractResponse.pressedStateColor,
                        price = contractResponse.price,
                        discountedPrice = contractResponse.discountedPrice,
                        changeContract = contractResponse.changeContract?.let { changeContract ->
                            if (changeContract.title != null && changeContract.url != null) {
                                // The null checks above smart-cast title and url, so both are
                                // passed as non-null.
                                changeContract.let {
                                    MembershipAction(
                                        title = changeContract.title,
                                        url = changeContract.url
                                    )
                                }
                            } else {
                                // An action missing either its title or its url is dropped as a
                                // whole and never half-filled.
                                null
                            }
                        },
                        startDate = contractResponse.startDate,
                        endDate = contractResponse.endDate,
                        additionalContract = contractResponse.additionalContract,
                        paymentInterval = contractResponse.paymentIntervalResponse.let {
                            // This is a plain let, not ?.let, so a PaymentInterval is always
                            // created, with all fields null when no interval was sent. The
                            // commitment period below is built the same way.
                            PaymentInterval(
                                label = it?.label,
                                days = it?.days,
                                months = it?.months
                            )
                        },
                        status = when (contractResponse.status) {
                            "current" -> MembershipStatus.Active
                            "not_started" -> MembershipStatus.NotStarted
                            "ended" -> MembershipStatus.Ended
                            "freezed" -> MembershipStatus.Paused
                            else -> null
                        },
                        membershipCommitmentPeriod = MembershipCommitmentPeriod(
                            label = contractResponse.commitmentPeriodResponse?.label,
                            startDate = contractResponse.commitmentPeriodResponse?.startDate,
                            endDate = contractResponse.commitmentPeriodResponse?.endDate,
                            days = contractResponse.commitmentPeriodResponse?.days,
                            months = contractResponse.commitmentPeriodResponse?.months
                        )
                    )
                },
                availableExtraSubscriptions = availableExtraResponses?.map { availableExtraResponse ->
                    ExtraSubscription(
                        name = availableExtraResponse.name,
                        displayName = availableExtraResponse.displayName,
                        paymentPlanId = availableExtraResponse.paymentPlanId,
                        price = availableExtraResponse.price,
                        headerImageUrl = availableExtraResponse.headerImageUrl,
                        logoUrl = availableExtraResponse.logoUrl,
                        backgroundColor = availableExtraResponse.backgroundColor,
                        borderColor = availableExtraResponse.borderColor,
                        pressedStateColor = availableExtraResponse.pressedStateColor,
                        body = availableExtraResponse.body,
                        additionalContractUrl = availableExtraResponse.additionalContractUrl,
                        paymentInterval = availableExtraResponse.paymentIntervalResponse.let {
                            // Always created even without an interval response, with its fields
                            // then null.
                            PaymentInterval(
                                label = it?.label,
                                days = it?.days,
                                months = it?.months
                            )
                        },
                        promo = availableExtraResponse.promoResponse.let {
                            // A promo object exists even without promoResponse, so absence shows
                            // in its fields, not in the object.
                            ExtraSubscriptionPromo(
                                title = it?.title,
                                body = it?.body,
                                actionTitle = it?.actionResponse?.title,
                                url = it?.actionResponse?.url
                            )
                        },
                        contractDiscountDefinition = availableExtraResponse.contractDiscountDefinition.let {
                            // Likewise always non-null. id and price are null when no discount
                            // definition was sent.
                            ExtraSubscriptionDiscountDefinition(
                                id = it?.id,
                                price = it?.price
                            )
                        }
                    )
                }
            )
        }
    }
}
