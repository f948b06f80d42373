/*
 * Fetches the member's contracts over HTTP and turns the decoded response into a
 * MembershipOverview. The one suspend method sends a single GET and lets Ktor decode the body into
 * MembershipResponse. It then copies fields across, building a Membership for each contract and an
 * ExtraSubscription for each available extra. Only the contract status goes through
 * MembershipResponseParser; every other value is copied as is or wrapped in a small model. Nested
 * models such as payment interval, commitment period, promo and discount definition are always
 * created, so absent response parts show up as null fields inside them.
 */
package app.membership.remote

import app.action.Action
import app.membership.model.ExtraSubscription
import app.membership.model.ExtraSubscriptionDiscountDefinition
import app.membership.model.ExtraSubscriptionPromo
import app.membership.model.Membership
import app.membership.model.MembershipCommitmentPeriod
import app.membership.model.MembershipOverview
import app.membership.model.PaymentInterval
import app.membership.service.MembershipService
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import membership.response.MembershipResponse

/**
 * client sends the request and decodes the body; parser is used only to turn each contract's raw
 * status into a status value.
 */
class MembershipServiceImpl(
    val client: HttpClient,
    val parser: MembershipResponseParser
) : MembershipService {

    /**
     * Nothing here catches errors, so a failed request or a body that cannot be decoded reaches
     * the caller as a thrown exception.
     */
    override suspend fun fetchMembershipOverview(): MembershipOverview {
        // There is one GET per call and no caching, so each call goes to the endpoint again.
        val membershipResponse = client.get("/v1/contracts").body<MembershipResponse>()
        // with() lets the mapping below read response fields without a qualifier: extendOffer,
        // userResponse, contractResponses and availableExtraResponses all belong to
        // membershipResponse.
        with(membershipResponse) {
            // memberships and availableExtraSubscriptions stay null, not empty, when the response
            // lists are absent. A null userResponse nulls the member number and venue fields.
            return MembershipOverview(
                extendOffer = extendOffer,
                membershipNumber = userResponse?.membershipNumber,
                venueId = userResponse?.venueResponse?.id,
                venueName = userResponse?.venueResponse?.name,
                memberships = contractResponses?.map { contractResponse ->
                    Membership(
                        name = contractResponse.displayName,
                        venueCount = contractResponse.venueCount,
                        venueName = contractResponse.venueResponse?.name,
                        headerImageUrl = contractResponse.headerImageUrl,
                        logoUrl = contractResponse.logoUrl,
                        backgroundColorHex = contractResponse.backgroundColor,
                        borderColorHex = contractResponse.borderColor,
                        pressedStateColorHex = contractResponse.pressedStateColor,
                        price = contractResponse.price,
                        discountedPrice = contractResponse.discountedPrice,
                        action = contractResponse.changeContract?.let { changeContract ->
                            if (changeContract.title != null && changeContract.url != null) {
                                // An Action is built only when both title and url are non-null,
                                // and the null checks smart-cast them for the constructor. For
                                // example, a title with no url gives action = null.
                                changeContract.let {
                                    Action(
                                        text = changeContract.title,
                                        url = changeContract.url
                                    )
                                }
                            } else {
                                // Partial change-contract data gives null here, the same as a
                                // missing changeContract, which the ?.let above turns into null
                                // without entering the block.
                                null
                            }
                        },
                        startDate = contractResponse.startDate,
                        endDate = contractResponse.endDate,
                        additionalContract = contractResponse.additionalContract,
                        paymentInterval = contractResponse.paymentIntervalResponse.let {
                            // This uses let rather than ?.let, so a PaymentInterval is always
                            // created; a missing paymentIntervalResponse gives one whose label,
                            // days and months are all null rather than a null interval.
                            PaymentInterval(
                                label = it?.label,
                                days = it?.days,
                                months = it?.months
                            )
                        },
                        status = parser.parseStatus(contractResponse.status),
                        commitmentPeriod = MembershipCommitmentPeriod(
                            label = contractResponse.commitmentPeriodResponse?.label,
                            startDate = contractResponse.commitmentPeriodResponse?.startDate,
                            endDate = contractResponse.commitmentPeriodResponse?.endDate,
                            days = contractResponse.commitmentPeriodResponse?.days,
                            months = contractResponse.commitmentPeriodResponse?.months
                        )
                    )
                },
                extraSubscriptions = availableExtraResponses?.map { availableExtraResponse ->
                    ExtraSubscription(
                        name = availableExtraResponse.name,
                        displayName = availableExtraResponse.displayName,
                        paymentPlanId = availableExtraResponse.paymentPlanId,
                        price = availableExtraResponse.price,
                        headerImageUrl = availableExtraResponse.headerImageUrl,
                        logoUrl = availableExtraResponse.logoUrl,
                        backgroundColorHex = availableExtraResponse.backgroundColor,
                        borderColorHex = availableExtraResponse.borderColor,
                        pressedStateColorHex = availableExtraResponse.pressedStateColor,
                        body = availableExtraResponse.body,
                        additionalContractUrl = availableExtraResponse.additionalContractUrl,
                        paymentInterval = availableExtraResponse.paymentIntervalResponse.let {
                            // As for contracts, a missing interval still gives a PaymentInterval
                            // with all-null fields.
                            PaymentInterval(
                                label = it?.label,
                                days = it?.days,
                                months = it?.months
                            )
                        },
                        promo = availableExtraResponse.promoResponse.let {
                            // A promo is always present; with no promoResponse, or no
                            // actionResponse inside it, the matching fields are null.
                            ExtraSubscriptionPromo(
                                title = it?.title,
                                body = it?.body,
                                actionTitle = it?.actionResponse?.title,
                                actionUrl = it?.actionResponse?.url
                            )
                        },
                        discountDefinition = availableExtraResponse.contractDiscountDefinitionResponse.let {
                            // Also always built; id and price are null when the discount
                            // definition is absent.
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
