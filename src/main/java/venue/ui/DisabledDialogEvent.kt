/*
 * Event asking the UI to show the disabled-club dialog with its details.
 */
package venue.ui

sealed class DisabledDialogEvent {
    data class ShowClubDisabledDialog(val disabledDetails: VenueDisabledDetailsUIModel) : DisabledDialogEvent()
}
