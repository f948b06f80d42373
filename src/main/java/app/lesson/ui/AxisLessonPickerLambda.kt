/*
 * Holds the arguments of one SelectableLesson call so that invoke, given a Composer, can run that
 * call again with the same values.
 */
package app.lesson.ui

import A7.l
import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lesson.options.LessonOptions.OptionItem
import twopane.TwoPaneState

class AxisLessonPickerLambda(
    private val topAxisState: TwoPaneState,
    private val bottomAxisState: TwoPaneState,
    private val selectableLesson: OptionItem,
    private val onSelect: l<OptionItem, Unit>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : p_2<Composer, Int, Unit> {
    // Restarts with the captured flags; the value passed in by the runtime is not read.
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        // Arguments go in the constructor's order, followed by the composer. The captured changed
        // flags get their lowest bit set (6 becomes 7) before updateChangedFlags adjusts them, and
        // defaultFlags pass through untouched.
        SelectableLesson(
            topAxisState,
            bottomAxisState,
            selectableLesson,
            onSelect,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
