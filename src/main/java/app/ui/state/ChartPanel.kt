package app.ui.state

import chartoptions.ChartOption
import app.generic.widget.ConfettiDefaults
import nl.dionsegijn.konfetti.core.Party as ChartConfig
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.models.Size
import app.theme2.ThemeLocals
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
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
    // passed to KonfettiView.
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
                        colors = listOf(color40.toArgb(), color100.toArgb(), whiteColor.toArgb()),
                        position = chartStyle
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
                    val animationSpec = EmitterConfig(Emitter(100L, TimeUnit.MILLISECONDS))
                    // Emits at most 80 particles over the 100 ms (EmitterConfig.max(80)).
                    animationSpec.amountPerMs = animationSpec.emittingTime / 80 / 1000f
                    // One 10dp particle size of mass 6, three colours, particles living 3000 ms
                    // each after a 500 ms delay, and a top speed of 75.
                    ChartConfig(
                        angle = 270,
                        spread = 45,
                        maxSpeed = 75f,
                        size = listOf(
                            Size(
                                massVariance = 0f,
                                sizeInDp = 10,
                                mass = 6f
                            )
                        ),
                        colors = listOf(color40.toArgb(), color100.toArgb(), whiteColor.toArgb()),
                        timeToLive = 3000L,
                        delay = 500,
                        emitter = animationSpec,
                    )
                }

            // Four emitters share every setting except angle and spread:
            // 270/45, 235/70, 270/120 and 305/70. Copies keep the 500 ms delay and timeToLive
            // 3000.
            remember(chartConfig) {
                persistentListOf(
                    chartConfig,
                    chartConfig.copy(
                        angle = 235,
                        spread = 70
                    ),
                    chartConfig.copy(spread = 120),
                    chartConfig.copy(
                        angle = 305,
                        spread = 70
                    ),
                )
            }
        }
    }

    // A new listener is built on each recomposition and captures the current onClick. onClick runs
    // when a confetti system ends, and the system is ignored.
    val listener = object : OnParticleSystemUpdateListener {
        override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
            onClick()
        }
    }

    KonfettiView(modifier, transitions, listener)
}
