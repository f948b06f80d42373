/*
 * User actions from the disabled-venue dialog: closing it or opening a URL.
 */
package venue.ui

sealed class VenueDisabledAction {
    data object Close: VenueDisabledAction()
    data class OpenUrl(val url: String): VenueDisabledAction()
}
