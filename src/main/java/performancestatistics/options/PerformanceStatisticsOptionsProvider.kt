package performancestatistics.options

import app.filter2.ActivityLevel
import app.filter2.DurationOption
import app.filter2.Filter
import app.filter2.LanguageOption
import app.schedule2.PerformanceOptionsProvider

class PerformanceStatisticsOptionsProvider : PerformanceOptionsProvider {

    /**
     * Each list holds one filter per enum entry, in declaration order, and a new list is built on
     * every call.
     */
    companion object {
        fun createMetricOptions() = DurationOption.entries.map { Filter.DurationFilter(it) }
        fun createGoalOptions() = LanguageOption.entries.map { Filter.LanguageFilter(it) }
        fun createPeriodOptions() = ActivityLevel.entries.map { Filter.ProficiencyFilter(it) }
    }
}
