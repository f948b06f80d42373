/*
 * After a 50 ms delay, animates a float from 0.5 to 1 and passes each value to ScreenComponents.
 */
package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloat
import app.weeklygoal.body.ScreenComponents
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates from 0.5 to 1 after a 50 ms delay.
 */
internal suspend fun animateScreenComponents(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Only the tween's start delay is set; its duration and easing keep their defaults.
    animateFloat(0.5f, 1.0f, tween(delayMillis = 50), ScreenComponents(chartState, 1))
}
