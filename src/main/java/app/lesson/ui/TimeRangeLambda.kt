/*
 * Captures the arguments of an AxisValueRow call, which are start and end values in milliseconds
 * with their text forms and display options, so that invoke can call AxisValueRow again with a
 * given Composer.
 */
package app.lesson.ui

import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText
import twopane.TwoPaneState

class TimeRangeLambda(
    private val dynamicAxisState: TwoPaneState,
    private val startMillis: Long,
    private val endMillis: Long,
    private val
    invert: Boolean,
    private val
    showAmPm: Boolean,
    private val
    startTime: UiText,
    private val
    endTime: UiText,
    private val
    timeZoneDescription: String?,
    private val
    modifier: Modifier?,
    private val
    changedFlags: Int,
    private val
    defaultFlags: Int
) : p_2<Composer, Int, Unit> {
    // Restarts with the captured flags; the value passed in by the runtime is not read.
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        // Nothing here checks that startMillis precedes endMillis. The nullable
        // timeZoneDescription and modifier go on unchanged, and changedFlags is ORed with 1 (8
        // becomes 9) before updateChangedFlags.
        AxisValueRow(
            dynamicAxisState,
            startMillis,
            endMillis,
            invert,
            showAmPm,
            startTime,
            endTime,
            timeZoneDescription,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
