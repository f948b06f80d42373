/*
 * Animates a chart tooltip by writing alpha and offset into a shared MutableState. For the hovered
 * index with a nonzero dimensionY, a 100 ms fade-in and a bouncy spring slide to dimensionY run in
 * parallel. After both finish, the tooltip waits 5 s and fades out over 500 ms. Each frame stores
 * a copy of the current value, so one field's update keeps the other field's latest value.
 */
package app.chart.tooltip

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.performance.chart.PerformanceBarTooltipTransitionUIModel as BarTooltipTransitionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.TooltipNormalTransitionCoroutine(
    dimensionY: Int,
    entryHoveredIndex: Int?,
    index: Int,
    chartTooltipState: MutableState<BarTooltipTransitionModel>
) {
    // A zero dimensionY skips all animation and leaves the state unchanged.
    when (dimensionY) {
        0 -> {}
        else -> {
            when {
                // Only the hovered entry animates. A null hover or any other index falls through
                // with no change.
                entryHoveredIndex != null && entryHoveredIndex == index -> {
                    // awaitAll suspends until both the fade and the spring finish. The hide
                    // animation below therefore starts only after the spring settles, which can
                    // take longer than 100 ms.
                    awaitAll(
                        async {
                            animate(
                                initialValue = 0f,
                                targetValue = 1f,
                                animationSpec = tween(
                                    durationMillis = 100
                                )
                            ) { value, _ ->
                                chartTooltipState.value = chartTooltipState.value.copy(
                                    alpha = value
                                )
                            }
                        },
                        async {
                            // For example, dimensionY 40 slides the offset from (0,0) to (0,40),
                            // overshooting past 40 before settling because of the high-bounce
                            // damping.
                            animate(
                                typeConverter = IntOffset.VectorConverter,
                                initialValue = IntOffset(0, 0),
                                targetValue = IntOffset(y = dimensionY, x = 0),
                                animationSpec = spring(dampingRatio = Spring.DampingRatioHighBouncy)
                            ) { value, _ ->
                                chartTooltipState.value = chartTooltipState.value.copy(
                                    offset = value
                                )
                            }
                        }

                    )
                    //HiddenAnimation
                    animate(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = tween(
                            delayMillis = 5000,
                            durationMillis = 500,
                        )
                    ) { value, _ ->
                        chartTooltipState.value = chartTooltipState.value.copy(
                            alpha = value
                        )
                    }
                }
            }
        }
    }
}
