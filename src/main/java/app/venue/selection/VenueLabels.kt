package app.venue.selection

import app.ui.text.UiText

/** The club selection's message: one for no club chosen, one for a chosen club. */
interface VenueLabels {
    val emptyLabel: UiText
    val selectedLabel: UiText
}
