package nl.syrirel.presentation.venue.model

/** Where the club selection screen goes next: closed, or a web page of a disabled club. */
sealed class VenueSelectionNavAction {
    data object Close : VenueSelectionNavAction()

    data class ShowUrl(val url: String) : VenueSelectionNavAction()
}
