/*
 * Maps weekly time-in-club statistics to chart bars, one per statistic in order, each valued 1f or
 * 0f and labelled with a short day in the Amsterdam zone.
 */
package app.performance.goal

import app.date.formatting.DateLabelFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import performance.model.PerformanceGoalSampleUIModel as PerformanceGoalSample
import fitness.performance.WeeklyTimeInClub
import app.zone2.AmsterdamTimeZone
import app.datetime.atZone

class ChartEntryMapper(
    val repository: DateLabelFormatter
) {

    fun toChartEntries(
        timeline: WeeklyTimeInClub,
        map: Map<kotlinx.datetime.Instant, Int>
    ): ImmutableList<PerformanceGoalSample> = timeline.weeklyTimeStatistics.map { sample ->
        PerformanceGoalSample(
            if (sample.value > 0) 1f else {
                // A non-positive statistic still gives 1f if the map has a positive count at that
                // same instant; a missing key reads as 0.
                val key = sample.timeStamp
                if ((map[key] ?: 0) > 0) 1f else 0f
            },
            repository.formatShortDayText(sample.timeStamp.atZone(AmsterdamTimeZone.amsterdamZone)).text
        )
    }.toImmutableList()

}
