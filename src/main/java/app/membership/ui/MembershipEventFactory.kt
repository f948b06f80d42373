package app.membership.ui

import app.membership.model.MembershipStatus
import app.ui.text.UiText

/**
 * The labels of the membership cards. A null status or count gives no text; the end date label
 * changes when the membership has an end date, the payment label carries the interval.
 */
interface MembershipEventFactory {
    fun membershipNumberLabel(): UiText
    fun referenceLabel(): UiText
    fun countLabel(): UiText
    fun countText(count: Int?): UiText?
    fun statusLabel(status: MembershipStatus?): UiText?
    fun commitmentLabel(): UiText
    fun startDateLabel(): UiText
    fun endDateLabel(ending: Boolean): UiText

    fun paymentLabel(interval: String?): UiText
    fun promoPriceLabel(): UiText

    fun priceLabel(): UiText
    fun addonActionLabel(): UiText

    fun getBackEvent(): UiText
}
