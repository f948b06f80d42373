/*
 * Captures the arguments of one LessonDetailsContent call so Compose can repeat it on restart. It
 * passes each value back with the supplied composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.classes.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel

/** Restart block that re-invokes [LessonDetailsContent] with the captured arguments. */
class LessonDetailsComposable(
    val details: LessonDetailsUIModel,
    val enabled: Boolean,
    val onChangeDate: () -> Unit,
    val onCancel: () -> Unit,
    val onBook: () -> Unit,
    val onNumChildren: (Int) -> Unit,
    val onChildAge: (Int, Int) -> Unit,
    val modifier: Modifier,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(it: Composer, p2: Int) {
        // There is a single changed word here; it gets the low bit set and is normalised by
        // updateChangedFlags. The second invoke parameter is ignored.
        LessonDetailsContent(details, enabled, onChangeDate, onCancel, onBook, onNumChildren, onChildAge, modifier, it, updateChangedFlags(changed or 0b1))
    }
}
