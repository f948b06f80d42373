/*
 * Builds the placeholder goal item shown while real data loads: a header from GoalStrings, seven
 * zero-height bars labelled with the coming days and a footer naming the current week. Labels and
 * footer use the same Amsterdam zone as ChartEntryMapper, whose formatter it reaches through
 * GoalModule's dependencies.
 */
package app.performance.goal

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import performance.model.PerformanceGoalOverviewUIModel as PerformanceGoalOverview
import performance.model.PerformanceGoalSampleUIModel as PerformanceGoalSample
import performance.model.PerformanceItem
import performance.ui.PerformanceMetricUIModel
import performance.ui.PerformanceTimeSlotUIModel
import app.zone2.AmsterdamTimeZone
import app.datetime.atZone
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

class GoalStateFactory(
    val goalModule: GoalModule,
    val stringProvider: GoalStrings,
    val clock: kotlinx.datetime.Clock
) {

    /**
     * A null login becomes an empty string; subtitle is passed before title.
     */
    fun createHeader(login: String?) = PerformanceMetricUIModel(
        login.orEmpty(),
        stringProvider.subtitle(),
        stringProvider.title(),
        null
    )

    fun create(): PerformanceItem.CreateItem {
        val header = createHeader(null)
        val now = clock.now()
        // With now on a Monday, offsets 1 to 7 label Tuesday through the next Monday, so today
        // itself gets no bar.
        val dependencies = goalModule.dependencies
        // Empty placeholder samples for the seven day offsets 1..7 from now
        val chartElements = IntRange(1, 7)
            .map { offset ->
                PerformanceGoalSample(
                    0f,
                    dependencies.chartMapper.repository.formatShortDayText(
                        now.atZone(AmsterdamTimeZone.amsterdamZone).plus(DatePeriod(days = offset))
                    ).text
                )
            }
            .toImmutableList()
        val footer = dependencies.goalResources.formatWeekLabel(now.toLocalDateTime(AmsterdamTimeZone.amsterdamZone))
        // One time slot keyed by now, with progress 0f, an empty text and the week footer.
        return PerformanceItem.CreateItem(
            header,
            persistentListOf(
                PerformanceTimeSlotUIModel(
                    now,
                    PerformanceGoalOverview(chartElements, 0f, "", footer, null, null)
                )
            )
        )
    }

}
