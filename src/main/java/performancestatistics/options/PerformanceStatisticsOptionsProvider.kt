/*
 * Supplies the filter choices for performance statistics by wrapping each enum entry in its filter
 * type, in the enum's declaration order.
 */
package performancestatistics.options

import app.filter2.ActivityLevel
import app.filter2.DurationOption
import app.filter2.Filter
import app.filter2.Language
import app.schedule2.PerformanceOptionsProvider

class PerformanceStatisticsOptionsProvider : PerformanceOptionsProvider {

    /**
     * Each list has one filter per enum entry, so adding an entry adds an option.
     */
    override fun createMetricOptions() = DurationOption.entries.map { Filter.DurationFilter(it) }
    override fun createGoalOptions() = Language.entries.map { Filter.LanguageFilter(it) }
    override fun createPeriodOptions() = ActivityLevel.entries.map { Filter.ProficiencyFilter(it) }
}
