// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures the arguments of one DayPicker call so the same call can be made again through the
 * (Composer, Int) -> Unit shape.
 */
class DaysComposable(
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val onDay: (Int) -> Unit,
    private val days: M7.b_2<DayIndicatorData>,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The captured flags get bit 0 set and are run through updateChangedFlags, while
        // changedFlags2 goes through unchanged. For example, flags 0b100 become 0b101 before the
        // update.
        DayPicker(
            updateChangedFlags(changedFlags or 1),
            changedFlags2,
            onDay,
            days,
            composer,
            modifier,
        )
    }
}
