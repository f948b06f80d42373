/*
 * Immutable tooltip selection state: an optional selected index plus clear and refresh flags, null
 * and false by default.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceWeeklyBarTooltipTransitionUIModel(
    val selectedIndex: Int? = null,
    val transitionShouldBeCleared: Boolean = false,
    val transitionShouldBeRefreshed: Boolean = false,
)
