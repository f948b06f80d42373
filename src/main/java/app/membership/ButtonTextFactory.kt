/*
 * Supplies the UiText resource texts for the membership screens through MembershipEventFactory.
 * Most methods return one fixed string resource. statusLabel, countText, endDateLabel and
 * paymentLabel choose or fill a resource from their argument. statusLabel and countText return
 * null for null input, so the caller can leave that text out.
 */
package app.membership

import app.membership.model.MembershipStatus
import app.membership.ui.MembershipEventFactory
import app.ui.text.UiText
import nl.syrirel.app.R

class ButtonTextFactory : MembershipEventFactory {
    /**
     * A null status yields no text, so callers can leave the card untagged.
     */
    override fun statusLabel(status: MembershipStatus?): UiText? {
        // Because this when is an expression, it must cover every MembershipStatus value plus
        // null, so a new status will not compile until it gets a resource here.
        val resId = when (status) {
            MembershipStatus.Active -> R.string.membership_status_active
            MembershipStatus.NotStarted -> R.string.membership_status_not_started
            MembershipStatus.Paused -> R.string.membership_status_paused
            MembershipStatus.Ended -> R.string.membership_status_ended
            null -> null
        }
        return resId?.let { UiText.ResourceText(it) }
    }

    /**
     * The count becomes the resource's argument: countText(3) yields
     * ResourceText(membership_venue_count, 3), while countText(null) yields null rather than a
     * text showing zero.
     */
    override fun countText(count: Int?): UiText? {
        return count?.let { UiText.ResourceText(R.string.membership_venue_count, it) }
    }

    override fun getBackEvent(): UiText {
        return UiText.ResourceText(R.string.membership_become_member_url)
    }

    override fun membershipNumberLabel(): UiText {
        return UiText.ResourceText(R.string.membership_number_label)
    }

    override fun referenceLabel(): UiText {
        return UiText.ResourceText(R.string.membership_venue_label)
    }

    override fun countLabel(): UiText {
        return UiText.ResourceText(R.string.membership_venue_count_label)
    }

    override fun addonActionLabel(): UiText {
        return UiText.ResourceText(R.string.membership_try_now)
    }

    override fun commitmentLabel(): UiText {
        return UiText.ResourceText(R.string.membership_commitment_label)
    }

    override fun startDateLabel(): UiText {
        return UiText.ResourceText(R.string.membership_start_date_label)
    }

    /**
     * Returns the label of the end date row: the membership's end when it has one, else the end
     * of the commitment period.
     */
    override fun endDateLabel(ending: Boolean): UiText {
        // True picks the membership end text and false picks the commitment end text.
        return if (ending) {
            UiText.ResourceText(R.string.membership_end_details)
        } else {
            UiText.ResourceText(R.string.membership_commitment_end_label)
        }
    }

    override fun priceLabel(): UiText {
        return UiText.ResourceText(R.string.membership_price_label)
    }

    override fun promoPriceLabel(): UiText {
        return UiText.ResourceText(R.string.membership_promo_price_label)
    }

    override fun paymentLabel(interval: String?): UiText {
        // Without an interval the plain payment label is shown. With one, the interval fills the
        // label.
        return if (interval == null) {
            UiText.ResourceText(R.string.membership_payment_label)
        } else {
            // For example, paymentLabel("month") gives
            // ResourceText(membership_payment_interval_label, "month").
            UiText.ResourceText(R.string.membership_payment_interval_label, interval)
        }
    }
}
