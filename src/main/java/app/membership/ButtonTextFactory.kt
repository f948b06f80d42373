package app.membership

import app.membership.model.MembershipStatus
import app.membership.ui.MembershipEventFactory
import app.ui.text.UiText
import nl.syrirel.app.R

class ButtonTextFactory : MembershipEventFactory {
    /**
     * A null status yields no text, so callers can leave the button unlabelled.
     */
    override fun onOpenUrl(status: MembershipStatus?): UiText? {
        val resId = when (status) {
            MembershipStatus.Active -> R.string.membership_open_url_expired
            MembershipStatus.BecomeMember -> R.string.membership_open_url_become_member
            MembershipStatus.Reupgrade -> R.string.membership_open_url_reupgrade
            MembershipStatus.CanUpgrade -> R.string.membership_open_url_can_upgrade
            null -> null
        }
        return resId?.let { UiText.ResourceText(it) }
    }

    override fun onCardSelected(value: Int?): UiText? {
        // A null value yields null. Otherwise the value is passed as the format argument of the
        // string.
        return value?.let { UiText.ResourceText(R.string.membership_applied_card, it) }
    }

    override fun getBackEvent(): UiText {
        return UiText.ResourceText(R.string.membership_back_event)
    }

    override fun onCloseDetails(): UiText {
        return UiText.ResourceText(R.string.membership_end_details)
    }

    override fun onOpenDetails(): UiText {
        return UiText.ResourceText(R.string.membership_open_details)
    }

    override fun onBecomeMember(): UiText {
        return UiText.ResourceText(R.string.membership_become_member)
    }

    override fun onTryNow(): UiText {
        return UiText.ResourceText(R.string.membership_try_now)
    }

    override fun onViewAll(): UiText {
        return UiText.ResourceText(R.string.membership_see_all)
    }

    override fun onDismiss(): UiText {
        return UiText.ResourceText(R.string.membership_dismiss)
    }

    override fun onRefresh(): UiText {
        return UiText.ResourceText(R.string.membership_refresh)
    }

    /**
     * Returns the label for the action the tap will perform: hide while the details are visible,
     * show otherwise.
     */
    override fun onToggleDetails(detailsVisible: Boolean): UiText {
        return if (detailsVisible) {
            UiText.ResourceText(R.string.membership_hide_details)
        } else {
            UiText.ResourceText(R.string.membership_show_details)
        }
    }

    override fun onRetry(): UiText? {
        return UiText.ResourceText(R.string.membership_retry)
    }

    override fun onSearch(query: String?): UiText {
        // Without a query the search prompt is shown. With one, the query fills the no-results
        // message.
        return if (query == null) {
            UiText.ResourceText(R.string.membership_search_prompt)
        } else {
            UiText.ResourceText(R.string.membership_no_results, query)
        }
    }
}
