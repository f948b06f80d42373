/*
 * Captures the arguments of one BottomSheetContent call so Compose can rerun it on restart. The
 * captured UI state, sheet state, origin, callbacks and modifier are all passed back unchanged
 * with the current composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.classes.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.util.UiState
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/** Restart block that re-invokes [BottomSheetContent] with the captured arguments. */
class ModalSheetComposable(
    val state: UiState,
    val enabled: Boolean,
    val sheetState: ModalBottomSheetState,
    val origin: ScheduleOrigin,
    val onChangeDate: () -> Unit,
    val onCancel: () -> Unit,
    val onBook: () -> Unit,
    val onNumChildren: (Int) -> Unit,
    val onChildAge: (Int, Int) -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only changed gets the low forced bit and goes through updateChangedFlags. changed1 goes
        // through as captured, and p2 is never read.
        BottomSheetContent(state, enabled, sheetState, origin, onChangeDate, onCancel, onBook, onNumChildren, onChildAge, modifier, p1, updateChangedFlags(changed or 0b1), changed1)
    }
}
