package app.performance

import performance.ui.OverallStreakUIModel
import performance.ui.UserPerformanceUIModel

class ViewStateFactory(
    private val defaults: ChartDefaults,
    private val stringsHolder: StringsHolder,
    private val durationFormatter: DurationFormatter,
    private val strings: StringProvider,
) {
    /**
     * Placeholder model with no dates, muscles, weekly goal or streak range, and an empty streak
     * value.
     */
    fun createViewState(): UserPerformanceUIModel {
        return UserPerformanceUIModel(
            title = strings.getTitle(),
            subTitle = strings.getSubtitle(),
            trainedLabel = strings.getTrainedLabel(),
            startDate = null,
            endDate = null,
            elroRen = null,
            streak = OverallStreakUIModel(
                title = stringsHolder.strings.getError(),
                value = "",
                streakRange = null,
            ),
            weeklyGoal = null,
            hasAwardProgramSwitch = false,
        )
    }
}
