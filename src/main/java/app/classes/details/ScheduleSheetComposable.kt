/*
 * Stores one LessonDetails call's arguments so Compose can repeat the call with the current
 * composer. The optional modifier and view model are passed back exactly as captured, including
 * when they are null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.classes.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.model2.LessonDetailsArgs
import lesson.details.LessonDetailsViewModel
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/** Restart block that re-invokes [LessonDetails] with the captured arguments. */
class ScheduleSheetComposable(
    val args: LessonDetailsArgs,
    val origin: ScheduleOrigin,
    val onDateTimeChanged: (Any?) -> Unit,
    val onSheetHidden: (Any?) -> Unit,
    val modifier: Modifier?,
    val viewModel: LessonDetailsViewModel?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flag word is ORed with the forced bit and normalised. changed1 is
        // forwarded as captured, and p2 is unused.
        LessonDetails(args, origin, onDateTimeChanged, onSheetHidden, modifier, viewModel, p1, updateChangedFlags(changed or 0b1), changed1)
    }
}
