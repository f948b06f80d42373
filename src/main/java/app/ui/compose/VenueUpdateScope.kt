/*
 * Captures a venue, handler and modifier so VenueItem can be drawn later as a no-argument
 * composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import venue.ui.VenueUIModel

internal class VenueUpdateScope(private val venue: VenueUIModel, private val onClick: (VenueUIModel) -> Unit, private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VenueItem(venue, onClick, modifier)
    }
}
