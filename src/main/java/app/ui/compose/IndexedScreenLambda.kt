/*
 * Restart callback that calls VenueIndexItem again with the captured arguments. The incoming flags
 * are ignored, and the stored changedFlags are passed with bit 0 set through updateChangedFlags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.composables.list.IndexListState

class IndexedScreenLambda(
    val state: IndexListState,
    val index: String,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        VenueIndexItem(state, index, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
