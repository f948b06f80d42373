/*
 * Binds one venue to a handler, giving a no-argument click callback.
 */
package app.ui.compose

import venue.ui.VenueUIModel

internal class VenueClickAction(private val onClick: (VenueUIModel) -> Unit, private val venue: VenueUIModel) : () -> Unit {
    override fun invoke() { onClick(venue) }
}
