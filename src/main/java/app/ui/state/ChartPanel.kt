package app.ui.state

import chartoptions.ChartOption
import app.generic.widget.ConfettiDefaults
import app.geometry.ParticleSize
import app.rotation.ChartConfig
import app.rotation.ChartEntry
import app.theme2.ThemeLocals
import chart.ChartComposables
import chart.ChartListener
import animation.AnimationDuration
import animation.AnimationSpec2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import kotlinx.collections.immutable.persistentListOf
import java.util.concurrent.TimeUnit

@Composable
fun ChartPanel(
    modifier: Modifier = Modifier,
    option: ChartOption = ChartOption.Default,
    onClick: () -> Unit = {}
) {
    val chartStyle = ChartDefaults.chartStyle

    // Only the Default and SideBySide options have a branch; each one yields the list of configs
    // passed to ChartComposables.
    val transitions = when (option) {
        ChartOption.Default -> {
            val color40 = ThemeLocals.dimensLocal.current.primary700
            val color100 = ThemeLocals.dimensLocal.current.primary500
            val whiteColor = ThemeLocals.dimensLocal.current.neutral0

            // Keyed on the three theme colours, so the list is rebuilt only when one of them
            // changes. chartStyle comes from an object and stays fixed.
            remember(color40, color100, whiteColor) {
                persistentListOf(
                    ConfettiDefaults.defaultConfetti.copy(
                        colorHexes = listOf(color40.toArgb(), color100.toArgb(), whiteColor.toArgb()),
                        chartStyle = chartStyle
                    )
                )
            }
        }

        ChartOption.SideBySide -> {
            val color40 = ThemeLocals.dimensLocal.current.primary700
            val color100 = ThemeLocals.dimensLocal.current.primary500
            val whiteColor = ThemeLocals.dimensLocal.current.neutral0
            val chartConfig =
                remember(color40, color100, whiteColor) {
                    val animationSpec = AnimationSpec2(AnimationDuration(100L, TimeUnit.MILLISECONDS))
                    // Time of a single step in seconds, with the duration split into 80 steps.
                    animationSpec.stepSeconds = animationSpec.durationMillis / 80 / 1000f
                    // One 10 x 6 px particle size, three colours, 500 particles living 3000 ms
                    // each, and a top speed of 75.
                    ChartConfig(
                        degreesViewEnters = 270,
                        angleRandomRangeRhs = 45,
                        maxSpeed = 75f,
                        sizes = listOf(
                            ParticleSize(
                                rotationDegrees = 0f,
                                widthPx = 10,
                                heightPx = 6
                            )
                        ),
                        colorHexes = listOf(color40.toArgb(), color100.toArgb(), whiteColor.toArgb()),
                        timeToLiveMs = 3000L,
                        particleCount = 500,
                        animationSpec = animationSpec,
                    )
                }

            // Four emitters share every setting except degreesViewEnters and angleRandomRangeRhs:
            // 270/45, 235/70, 270/120 and 305/70. Copies keep particleCount 500 and timeToLiveMs
            // 3000.
            remember(chartConfig) {
                persistentListOf(
                    chartConfig,
                    chartConfig.copy(
                        degreesViewEnters = 235,
                        angleRandomRangeRhs = 70
                    ),
                    chartConfig.copy(angleRandomRangeRhs = 120),
                    chartConfig.copy(
                        degreesViewEnters = 305,
                        angleRandomRangeRhs = 70
                    ),
                )
            }
        }
    }

    // A new listener is built on each recomposition and captures the current onClick. onClick runs
    // when a chart animation starts, and the entry is ignored.
    val listener = object : ChartListener {
        override fun onChartAnimationStarted(chartEntry: ChartEntry) {
            onClick()
        }
    }

    ChartComposables(modifier, transitions, listener)
}
