/*
 * Builds the starting overview model from localized strings. The view model shows it before data
 * arrives and copies each loaded week onto it, so its values are the fallbacks for anything a week
 * lacks.
 */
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
     * Placeholder model with no award image, muscles, average or streak count, and an empty streak
     * body.
     */
    fun createViewState(): UserPerformanceUIModel {
        // Title, subtitle and trained label become the welcome texts; the streak title uses the
        // error text, read through stringsHolder.
        return UserPerformanceUIModel(
            welcomePrefix = strings.getTitle(),
            timeSlot = strings.getSubtitle(),
            welcomeSuffix = strings.getTrainedLabel(),
            awardImageUrl = null,
            numberOfLanvoVikLabel = null,
            elroRen = null,
            overallStreak = OverallStreakUIModel(
                title = stringsHolder.strings.getError(),
                body = "",
                streakCount = null,
            ),
            average = null,
            isGuestUser = false,
        )
    }
}
