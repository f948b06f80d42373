/*
 * Bundles the chart mapper and week-label formatter that GoalStateFactory reaches through
 * GoalModule.
 */
package app.performance.goal

import app.performance.WeekLabelFormatter

class GoalDependencies(
    val stateFactory: ItemStrings,
    val chartMapper: ChartEntryMapper,
    val goalResources: WeekLabelFormatter,
    val stringProvider: GoalStrings
)
