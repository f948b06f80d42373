/*
 * Draws one venue list row: a full-width VenueItem, then a full-width background spacer.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.ui.BackgroundSpacer
import venue.ui.VenueUIModel

internal class VenueRow(private val onClick: (VenueUIModel) -> Unit) : @Composable (VenueUIModel) -> Unit {
    @Composable
    override fun invoke(venue: VenueUIModel) {
        VenueItem(venue, onClick, Modifier.fillMaxWidth())
        // The spacer follows every item, including the last one.
        BackgroundSpacer.ShowBackgroundSpacer(Modifier.fillMaxWidth())
    }
}
