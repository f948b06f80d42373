package app.performance.goal

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import performance.model.PerformanceGoalOverview
import performance.model.PerformanceGoalSample
import performance.model.PerformanceItem
import performance.ui.PerformanceMetricUIModel
import performance.ui.PerformanceTimeSlotUIModel
import app.zone2.AmsterdamTimeZone

class GoalStateFactory(
    val goalModule: GoalModule,
    val stringProvider: GoalStrings,
    val clock: f8.a_2
) {

    /**
     * A null login is shown as an empty first field, and the last field is always null.
     */
    fun createHeader(login: String?) = PerformanceMetricUIModel(
        login.orEmpty(),
        stringProvider.subtitle(),
        stringProvider.title(),
        null
    )

    /**
     * Builds the placeholder card shown while loading: all seven chart values are zero, the
     * overview text is empty, and only the day labels and week footer are real.
     */
    fun create(): PerformanceItem.CreateItem {
        val header = createHeader(null)
        // The clock is read once, so the slot, the day labels and the week footer all come from
        // the same instant.
        val now = clock.a()
        val dependencies = goalModule.dependencies
        // Empty placeholder samples for the seven day offsets 1..7 from now
        val chartElements = IntRange(1, 7)
            .map { offset ->
                PerformanceGoalSample(
                    0f,
                    dependencies.chartMapper.repository.formatShortDayText(
                        t5.b_2.f(
                            t5.a_2.b(now, AmsterdamTimeZone),
                            f8.g.a(offset)
                        )
                    ).text
                )
            }
            .toImmutableList()
        val footer = dependencies.goalResources.formatWeekLabel(S7.H_2.h(now, AmsterdamTimeZone))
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
