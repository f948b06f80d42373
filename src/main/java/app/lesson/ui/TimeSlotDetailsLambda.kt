/*
 * Captures the arguments of a LessonLabel call, which are one millisecond value plus date and
 * instructor text, so that invoke can call LessonLabel again with a given Composer and the same
 * values.
 */
package app.lesson.ui

import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText
import twopane.TwoPaneState

class TimeSlotDetailsLambda(
    private val dynamicAxisState: TwoPaneState,
    private val timeMillis: Long,
    private val enabled: Boolean,
    private val date: UiText,
    private val instructor: UiText,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : p_2<Composer, Int, Unit> {
    // Restarts with the captured flags; the value passed in by the runtime is not read.
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        // All captured values go on unchanged except changedFlags, which has its lowest bit set (0
        // becomes 1) and is then passed through updateChangedFlags.
        LessonLabel(
            dynamicAxisState,
            timeMillis,
            enabled,
            date,
            instructor,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
