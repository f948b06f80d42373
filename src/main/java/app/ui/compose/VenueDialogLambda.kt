/*
 * Captures every argument of one VenueSelectionContent call so Compose can re-run it as a restart
 * lambda. invoke passes the stored values back in the same order, adjusting only the two
 * changed-flag words.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.callbacks.Function1
import app.callbacks.Function2
import app.callbacks.NullaryFunction
import app.error.ErrorCause
import app.ui.text.UiText
import kotlinx.collections.immutable.ImmutableList
import snackbar.ModalDialogState
import uistate.UiState
import venue.ui.VenueUIModel

class VenueDialogLambda(
    val dialogState: ModalDialogState<VenueSelectionDialogData>,
    val onClose: NullaryFunction<Unit>,
    val onVenue: Function1<*, *>,
    val onClear: NullaryFunction<Unit>,
    val onSubmit: NullaryFunction<Unit>,
    val onRetry: NullaryFunction<Unit>,
    val onMoreInfo: Function1<*, *>,
    val state: UiState<ImmutableList<VenueUIModel>, ErrorCause>,
    val isFullScreen: Boolean,
    val isDismissible: Boolean,
    val colors: UiText,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first changed word gets its low bit set. The second word is only passed through
        // updateChangedFlags, and defaultFlags goes unchanged.
        VenueSelectionContent(dialogState, onClose, onVenue, onClear, onSubmit, onRetry, onMoreInfo, state, isFullScreen, isDismissible, colors, modifier, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), defaultFlags)
    }
}
