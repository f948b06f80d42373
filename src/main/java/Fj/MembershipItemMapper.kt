package Fj

import currency.EuroFormatter
import app.date.formatting.DateLabelFormatter
import app.logs.format.LabelFormatter
import listimpl.EmptyItems
import logging.Logger2
import membershipdata.ApiMembershipStatus
import app.membership.model.ExtraSubscription
import app.membership.model.Membership
import app.membership.ui.ActionUIModel
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipEventFactory
import app.membership.ui.MembershipStatus
import persistentlist.asPersistentList
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import app.ui.text.UiText

class MembershipItemMapper(
    val repository: MembershipEventFactory,
    val formatter: DateLabelFormatter,
) {
    /**
     * Only Membership and ExtraSubscription produce a card; any other item gives null, which the
     * mapIndexedNotNull callers drop.
     */
    fun mapItem(item: Any, internalId: String, index: Int): MembershipCard? = when (item) {
        is Membership -> {
            // The "membership_" and "addon_" prefixes keep keys distinct, because both lists are
            // indexed from 0.
            val key = LabelFormatter.appendIndex(index, "membership_")
            // The membership number, reference and count rows appear only when isCollapsed is
            // false, so a collapsed card shows none of them.
            val membershipNumberItem = KeyValueUIModel(repository.membershipNumberLabel(), UiText.GreetingState(internalId))
                .takeIf { item.isCollapsed == false }
            val referenceItem = KeyValueUIModel(repository.referenceLabel(), UiText.GreetingState(item.reference.orEmpty()))
                .takeIf { item.reference != null && item.isCollapsed == false }
            val countItem = KeyValueUIModel(repository.countLabel(), repository.countText(item.count))
                .takeIf { item.count != null && item.isCollapsed == false }
            val statusLabel = repository.statusLabel(item.status)
            // Any status other than these four maps to a null status, while statusLabel is still
            // built from the raw status.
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
            val commitment = item.commitment
            // This header value may be null. The section still shows when it has date rows.
            val commitmentKey = KeyValueUIModel(
                repository.commitmentLabel(),
                commitment?.description?.let { UiText.GreetingState(it) },
            )
            val startDateItem = KeyValueUIModel(
                repository.startDateLabel(),
                item.startDate?.let { formatter.formatIsoDate(it) },
            ).takeIf { item.startDate != null }
            // The label changes when a cancellation exists. The row appears only when the
            // commitment has an end date.
            val endDateItem = KeyValueUIModel(
                repository.endDateLabel(item.cancellation != null),
                commitment?.endDate?.let { formatter.formatIsoDate(it) },
            ).takeIf { commitment?.endDate != null }
            val commitmentItems = asPersistentList(listOfNotNull(startDateItem, endDateItem))
            // This section is dropped when there is neither a commitment description nor a date
            // row.
            val firstSection = SectionUIModel(commitmentKey, commitmentItems)
                .takeIf { commitment?.description != null || commitmentItems.isNotEmpty() }

            val paymentLabel = repository.paymentLabel(item.payment?.type)
            // The plain price only shows in the header when there is no promo price.
            val priceText = if (item.promoPrice == null) {
                item.price?.let { UiText.GreetingState(EuroFormatter.formatEuro(it.toDouble())) }
            } else {
                null
            }
            val paymentKey = KeyValueUIModel(paymentLabel, priceText)
            // The promo and regular price rows both appear only when there is a promo price. With
            // price 30 and promoPrice 20, the header is blank and the rows show 20 and 30.
            val promoPriceItem = KeyValueUIModel(
                repository.promoPriceLabel(),
                item.promoPrice?.let { UiText.GreetingState(EuroFormatter.formatEuro(it.toDouble())) },
            ).takeIf { item.promoPrice != null }
            val regularPriceItem = KeyValueUIModel(
                repository.priceLabel(),
                item.price?.let { UiText.GreetingState(EuroFormatter.formatEuro(it.toDouble())) },
            ).takeIf { item.promoPrice != null }
            val paymentItems = asPersistentList(listOfNotNull(promoPriceItem, regularPriceItem))
            // This section is dropped when there is no header price and no promo row.
            val paymentSection = SectionUIModel(paymentKey, paymentItems)
                .takeIf { priceText != null || paymentItems.isNotEmpty() }
            val detailsModel = asPersistentList(listOfNotNull(firstSection, paymentSection))

            MembershipCard.Contract(
                key,
                item.title,
                statusLabel,
                item.subtitle,
                item.description,
                item.badge,
                item.note,
                item.footer,
                status,
                detailsModel,
                actionModel,
                membershipNumberItem,
                referenceItem,
                countItem,
                item.isCollapsed,
            )
        }
        is ExtraSubscription -> {
            val key = LabelFormatter.appendIndex(index, "addon_")
            MembershipCard.Addon(
                key,
                item.title,
                item.subtitle,
                item.buttonText,
                item.conversionEvent,
                item.buttonUrl,
                repository.addonActionLabel(),
                EmptyItems.EMPTY,
                item.id,
                runCatching {
                    // The !! throws if any promo field is null. runCatching logs that and shows
                    // the addon without a promo instead of failing the whole overview.
                    item.promo?.let {
                        ActionUIModel.PromoUIModel(
                            it.id!!,
                            it.label!!,
                            it.value!!,
                            it.conversionEvent!!,
                        )
                    }
                }.getOrElse { Logger2.log(it); null },
                item.relation,
            )
        }
        else -> null
    }
}
