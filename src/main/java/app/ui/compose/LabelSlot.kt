package app.ui.compose

import androidx.compose.runtime.Composable
import app.composables.list.IndexListState

/**
 * Draws each index label through VenueIndexLabel, sharing one list state.
 */
internal class LabelSlot(private val indexListState: IndexListState) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(label: String) {
        VenueIndexLabel(indexListState, label)
    }
}
