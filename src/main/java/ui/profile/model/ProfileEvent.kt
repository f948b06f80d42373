/*
 * Enumerates profile events. Each is a data object with no payload, except OpenLink, which carries
 * a URL and an isInternal flag matching OptionItem.Link's fields.
 */
package ui.profile.model

import androidx.compose.runtime.Stable

@Stable
sealed class ProfileEvent {
    data object Close : ProfileEvent()
    data object OpenMembership : ProfileEvent()
    data object OpenInvoices : ProfileEvent()
    data object OpenOnboarding : ProfileEvent()
    data object OpenPermissions : ProfileEvent()
    data object OpenNews : ProfileEvent()
    data object OpenEvriBex : ProfileEvent()
    data class OpenLink(val url: String, val isInternal: Boolean) : ProfileEvent()
}
