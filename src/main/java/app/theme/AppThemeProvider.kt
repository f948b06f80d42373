/*
 * Supplies VenueLabels texts as string resource references, built anew on each property read.
 */
package app.theme

import app.R
import app.ui.text.UiText
import app.venue.selection.VenueLabels

internal class AppThemeProvider : VenueLabels {
    override val emptyLabel get() = UiText.ResourceText(R.string.venue_own_club)
    override val selectedLabel get() = UiText.ResourceText(R.string.VENUE_SELECTED)
}
