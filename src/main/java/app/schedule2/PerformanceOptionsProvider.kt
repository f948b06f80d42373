package app.schedule2

import app.filter2.Filter

/**
 * The filter options offered besides the categories: languages, durations and proficiencies, one
 * filter per value.
 */
interface PerformanceOptionsProvider {
    fun createMetricOptions(): List<Filter.DurationFilter>
    fun createGoalOptions(): List<Filter.LanguageFilter>
    fun createPeriodOptions(): List<Filter.ProficiencyFilter>
}
