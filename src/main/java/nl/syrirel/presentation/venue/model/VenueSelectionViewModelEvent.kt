package nl.syrirel.presentation.venue.model

import venue.ui.VenueDisabledDetailsUIModel

/** One-off events of the club selection screen. */
sealed class VenueSelectionViewModelEvent {
    data class ShowClubIsDisabledDialog(val details: VenueDisabledDetailsUIModel) : VenueSelectionViewModelEvent()
}
