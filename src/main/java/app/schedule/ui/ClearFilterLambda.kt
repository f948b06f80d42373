/*
 * Shared no-argument callback whose kind picks one of three handlers and whose two untyped
 * arguments are cast to whatever that handler expects. Kind 0 clears the schedule filter and logs
 * it, kind 1 forwards an exercise sign to the view's where-to-find listener, and any other kind
 * computes a vertical offset.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import app.exercise.ExerciseSign
import app.schedule3.ScheduleViewModel
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import workout.exercise.ExerciseView

// Shared callback; kind selects which of the three handlers runs.
class ClearFilterLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any {

    /**
     * Kind and arguments must match; for example kind 0 with an ExerciseView as first fails its
     * cast at runtime.
     */
    override fun invoke(): Any = when (kind) {
        0 -> invokeClear()
        1 -> invokeWhereToFind()
        else -> invokeCta()
    }

    // Half of the height the info block exceeds the title line by, or 0 if it does not.
    private fun invokeCta(): Float {
        val infoHeight = first as MutableIntState
        val titleLineHeight = second as MutableFloatState
        // Example: an info height of 40 and a title line height of 24f give (40 - 24) / 2 = 8f.
        return if (infoHeight.intValue > titleLineHeight.floatValue) {
            (infoHeight.intValue - titleLineHeight.floatValue) / 2.0f
        } else 0.0f
    }

    fun invokeWhereToFind() {
        val view = first as ExerciseView
        val sign = second as ExerciseSign
        // If no listener is set, the safe call makes this a no-op.
        view.onWhereToFindClicked?.invoke(sign)
    }

    fun invokeClear() {
        val viewModel = first as ScheduleViewModel
        val analytics = second as AnalyticsTracker
        // Passing null clears the selected filter before the "Clear" filter event is logged.
        viewModel.onFilterSelected(null)
        analytics.logEventWithParams(AnalyticsEvent.FilterActivity, AnalyticsParam.FilterType to "Clear")
    }
}
