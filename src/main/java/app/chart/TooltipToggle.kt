/*
 * Makes a bar clickable so that a click selects that bar's index in the tooltip transition state.
 */
package app.chart

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.performance.chart.PerformanceWeeklyBarTooltipTransitionUIModel as WeeklyBarTooltipTransitionModel
import performance.ui2.PerformanceSampleUIModel

internal fun Modifier.toggleTransitionStateOn(
    index: Int,
    sample: PerformanceSampleUIModel,
    tooltipConfig: MutableState<WeeklyBarTooltipTransitionModel>
): Modifier {
    return this.clickable {
        // Bars whose sample value is exactly 0 ignore clicks and leave the current selection as it
        // is.
        if (sample.value == 0f) return@clickable
        // Flipping the refresh flag makes each click produce a new value, even when the same index
        // is clicked twice.
        tooltipConfig.value = WeeklyBarTooltipTransitionModel(
            selectedIndex = index,
            false,
            transitionShouldBeRefreshed = !tooltipConfig.value.transitionShouldBeRefreshed
        )
    }
}
