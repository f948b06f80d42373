/*
 * Holds the alpha and top padding, in Dp, of a goal date transition.
 */
package app.performance.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class PerformanceGoalDateTransitionUIModel(
    val alpha: Float,
    val topPadding: Dp
)
