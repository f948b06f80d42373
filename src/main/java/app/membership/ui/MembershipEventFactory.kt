package app.membership.ui

import app.model.TextArgument
import app.ui.text.UiText

/**
 * Every event resolves to a UiText.Resource. onCloseDetails accepts a null value, and only four
 * methods take an argument.
 */
interface MembershipEventFactory {
    fun onCardSelected(): UiText.Resource
    fun onCloseDetails(value: Int?): UiText.Resource
    fun onOpenDetails(): UiText.Resource
    fun onBecomeMember(): UiText.Resource
    fun onTryNow(): UiText.Resource
    fun onOpenUrl(): UiText.Resource
    fun onViewAll(argument: TextArgument): UiText.Resource

    fun onDismiss(): UiText.Resource
    fun onRefresh(): UiText.Resource

    fun onToggleDetails(): UiText.Resource
    fun onRetry(flag: Boolean): UiText.Resource

    fun onSearch(): UiText.Resource

    fun backEvent(text: String): UiText.Resource
}
