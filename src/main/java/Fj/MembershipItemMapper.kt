/*
 * Converts one API membership or extra subscription into a display card for the overview list.
 * Contract cards group their commitment and price details into optional sections, and each section
 * is dropped when it has nothing to show. Labels come from the event factory and dates from the
 * date formatter, and any other item type yields null.
 */
package Fj

import currency.EuroFormatter
import app.date.formatting.DateLabelFormatter
import app.ui.util.Logger2
import app.membership.model.MembershipStatus as ApiMembershipStatus
import app.membership.model.ExtraSubscription
import app.membership.model.Membership
import app.membership.ui.ActionUIModel
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipEventFactory
import app.membership.ui.MembershipStatus
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import app.ui.text.UiText

/**
 * The repository is public because fetchOverview also reads the back event from it.
 */
class MembershipItemMapper(
    val repository: MembershipEventFactory,
    val formatter: DateLabelFormatter,
) {
    /**
     * The index becomes part of the key, so keys stay distinct only within one list; memberships
     * and addons use different prefixes.
     */
    fun mapItem(item: Any, internalId: String, index: Int): MembershipCard? = when (item) {
        is Membership -> {
            val key = "membership_$index"
            // The number, reference and count rows show only when additionalContract is exactly
            // false, so null hides them as well as true.
            val membershipNumberItem = KeyValueUIModel(repository.membershipNumberLabel(), UiText.GreetingState(internalId))
                .takeIf { item.additionalContract == false }
            val referenceItem = KeyValueUIModel(repository.referenceLabel(), UiText.GreetingState(item.venueName.orEmpty()))
                .takeIf { item.venueName != null && item.additionalContract == false }
            // The reference row also needs venueName, and the count row needs venueCount.
            val countItem = KeyValueUIModel(repository.countLabel(), repository.countText(item.venueCount))
                .takeIf { item.venueCount != null && item.additionalContract == false }
            val statusLabel = repository.statusLabel(item.status)
            // A status without a matching UI value gives a null status, while statusLabel is still
            // asked for it.
            val status = when (item.status) {
                ApiMembershipStatus.Active -> MembershipStatus.Active
                ApiMembershipStatus.NotStarted -> MembershipStatus.NotStarted
                ApiMembershipStatus.Paused -> MembershipStatus.Paused
                ApiMembershipStatus.Ended -> MembershipStatus.Ended
                else -> null
            }
            val actionModel = item.action?.let {
                ActionUIModel.ButtonUIModel(it.text, it.url)
            }
            val commitment = item.commitmentPeriod
            // The header value is null when the commitment or its label is missing, and the row is
            // still built.
            val commitmentKey = KeyValueUIModel(
                repository.commitmentLabel(),
                commitment?.label?.let { UiText.GreetingState(it) },
            )
            val startDateItem = KeyValueUIModel(
                repository.startDateLabel(),
                item.startDate?.let { formatter.formatIsoDate(it) },
            ).takeIf { item.startDate != null }
            // The label variant depends on item.endDate, while the shown date comes from the
            // commitment; the row appears only when the commitment has an end date.
            val endDateItem = KeyValueUIModel(
                repository.endDateLabel(item.endDate != null),
                commitment?.endDate?.let { formatter.formatIsoDate(it) },
            ).takeIf { commitment?.endDate != null }
            val commitmentItems = listOfNotNull(startDateItem, endDateItem).toPersistentList()
            // The section survives with just a label or just dated rows; with neither it is
            // dropped.
            val firstSection = SectionUIModel(commitmentKey, commitmentItems)
                .takeIf { commitment?.label != null || commitmentItems.isNotEmpty() }

            val paymentLabel = repository.paymentLabel(item.paymentInterval?.label)
            // The plain price only shows in the header when there is no promo price.
            val priceText = if (item.discountedPrice == null) {
                item.price?.let { UiText.GreetingState(EuroFormatter.formatEuro(it)) }
            } else {
                null
            }
            val paymentKey = KeyValueUIModel(paymentLabel, priceText)
            // With a discount, the promo and regular prices appear as rows: price 30 and
            // discountedPrice 20 give rows 20 and 30 under an empty header. The regular row keeps
            // a null value when price is missing.
            val promoPriceItem = KeyValueUIModel(
                repository.promoPriceLabel(),
                item.discountedPrice?.let { UiText.GreetingState(EuroFormatter.formatEuro(it)) },
            ).takeIf { item.discountedPrice != null }
            val regularPriceItem = KeyValueUIModel(
                repository.priceLabel(),
                item.price?.let { UiText.GreetingState(EuroFormatter.formatEuro(it)) },
            ).takeIf { item.discountedPrice != null }
            val paymentItems = listOfNotNull(promoPriceItem, regularPriceItem).toPersistentList()
            // Without any price the payment section is left out entirely, and commitment is listed
            // before payment.
            val paymentSection = SectionUIModel(paymentKey, paymentItems)
                .takeIf { priceText != null || paymentItems.isNotEmpty() }
            val detailsModel = listOfNotNull(firstSection, paymentSection).toPersistentList()

            MembershipCard.Contract(
                key,
                item.name,
                statusLabel,
                item.headerImageUrl,
                item.logoUrl,
                item.backgroundColorHex,
                item.borderColorHex,
                item.pressedStateColorHex,
                status,
                detailsModel,
                actionModel,
                membershipNumberItem,
                referenceItem,
                countItem,
                item.additionalContract,
            )
        }
        is ExtraSubscription -> {
            val key = "addon_$index"
            // Addons have no detail sections, so that list stays empty.
            MembershipCard.Addon(
                key,
                item.headerImageUrl,
                item.logoUrl,
                item.backgroundColorHex,
                item.borderColorHex,
                item.pressedStateColorHex,
                repository.addonActionLabel(),
                persistentListOf(),
                item.displayName,
                runCatching {
                    // A promo missing any of its four fields throws on !!, which is logged and
                    // turned into no promo, so the addon card is still built.
                    item.promo?.let {
                        ActionUIModel.PromoUIModel(
                            it.title!!,
                            it.body!!,
                            it.actionTitle!!,
                            it.actionUrl!!,
                        )
                    }
                }.getOrElse { Logger2.e(it); null },
                item.body,
            )
        }
        else -> null
    }
}
