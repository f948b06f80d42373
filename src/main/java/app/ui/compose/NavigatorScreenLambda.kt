/*
 * Restart callback that calls VenueSelectionScreen again with the captured navigator, modifier and
 * view model. The incoming flags are ignored, and the stored changedFlags are passed with bit 0
 * set.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.theme.ActivityHolder
import app.venue.selection.VenueSelectionViewModel

class NavigatorScreenLambda(
    val navigator: ActivityHolder,
    val modifier: Modifier,
    val presenter: VenueSelectionViewModel,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        VenueSelectionScreen(navigator, modifier, presenter, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
