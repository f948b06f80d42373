/*
 * Derives the vertical axis of a weekly time chart: computeAxisScale returns a step and a division
 * count, which match the two parameters of buildAxisLabels, and buildAxisLabels turns them into
 * labels ordered top to bottom.
 */
package app.performance.statistics

import kotlinx.collections.immutable.toImmutableList as asPersistentList
import app.performance.DurationFormatter
import app.performance.StringProvider
import app.performance.WeekLabelFormatter
import fitness.performance.WeeklyTimeStatisticSample
import kotlin.math.ceil
import kotlin.math.floor

class ChartAxisFactory(
    private val dataSource: DurationFormatter,
    private val holder: WorkoutHolder,
    private val theme: WeekLabelFormatter,
    private val style: StringProvider,
) {
    fun buildAxisLabels(yAxisFactor: Float, yAxisDivisions: Int) =
        buildList {
            // The none label comes first, then one label per division from the top down to zero.
            add(style.getNone())

            (yAxisDivisions downTo 0).forEach { index ->
                val factor = index * yAxisFactor
                val hours = ceil(factor).toInt()
                this += hours.toString()
            }
        }.asPersistentList()

    companion object {
        fun computeAxisScale(maxMinutes: Int, items: List<WeeklyTimeStatisticSample>) =
            with(maxMinutes.toFloat()) {
                val minMinutes = items.minOfOrNull { it.value }?.toFloat() ?: 0f
                val absolute = this - minMinutes
                val ideal = floor(absolute / 15f)
                val baseStep = 15f
                // A spread above the lowest sample of 3 to 7 steps of 15 keeps 15; a smaller
                // spread uses a third of itself rounded up, a larger one a seventh rounded up to
                // 30. So max 120 with min 0 gives a step of 30 and 4 columns.
                val newScale = when {
                    ideal < 3f -> ceil((absolute / 3f) / 1f) * 1f
                    ideal > 7f -> ceil((absolute / 7f) / 30f) * 30f
                    else -> baseStep
                }
                val yAxisFactor = newScale.takeIf { it != 0f } ?: baseStep

                val columns = ceil(this / yAxisFactor).toInt()
                // An empty list with maxMinutes 0 falls back to 15 and 7.
                val safeColumns = columns.takeIf { it != 0 } ?: 7

                yAxisFactor to safeColumns
            }
    }
}
