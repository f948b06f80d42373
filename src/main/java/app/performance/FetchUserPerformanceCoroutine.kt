/*
 * Loads the performance screen data and publishes it to the view model's secondaryState in two
 * steps. First it sets a loading state built from the factory and the feature toggle, then the
 * full UserPerformanceUIModel once the three parallel loads finish. traceStarted runs first, and
 * traceSucceeded runs only after the final state is set. A failure in between skips traceSucceeded
 * and leaves the loading state to whatever handler the launch supplied. The header image comes
 * from the recent awards, with the full award list as a fallback.
 */
package app.performance

import performance.ui.OverallStreakUIModel
import performance.ui.PerformanceMetricUIModel
import performance.ui.UserPerformanceUIModel
import app.performance.model.WeekStreakUIModel
import app.tracing.traceStarted
import app.tracing.traceSucceeded
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class FetchUserPerformanceCoroutine(
    private val value: PerformanceViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        traceStarted(value.uiEvents)
        val mapper = value.stateFactory
        val loadingState = UserPerformanceUIModel.withFeatureEnabled(
            mapper.createViewState(),
            value.featureToggle.isEnabled()
        )
        val target = value.secondaryState
        target.value = loadingState

        // coroutineScope runs the item loader in a child scope, so this suspends until all three
        // async loads finish. A failure in any load cancels the others and is rethrown here.
        val item = coroutineScope(FetchUserPerformanceItemCoroutine(value))

        val lanvoVik = item.lanvoVik
        // Image of the latest recent award, else of the first achieved award, else of the first award without progress.
        var imageUrl = lanvoVik.firstOrNull()?.imageUrl
        if (imageUrl == null) {
            // AwardSortComparator decides which achieved award comes first. Example: with no
            // recent awards and awards [A not achieved, B achieved], B's image is used.
            val achieved = item.awards.sortedWith(AwardSortComparator()).firstOrNull { it.achievedAt != null }
            imageUrl = if (achieved != null) {
                achieved.imageUrl
            } else {
                // If no award is achieved, the first award with zero progress is used; if there is
                // none, imageUrl stays null.
                item.awards.firstOrNull { it.progress == 0 }?.imageUrl
            }
        }

        val strings = mapper.strings
        // An empty recent list gives a null count instead of a zero string; three recent awards
        // give strings.awardsCount(3).
        val awardsCount = lanvoVik.takeIf { it.isNotEmpty() }?.let { strings.awardsCount(it.size) }
        val title = strings.title()
        val subtitle = strings.subtitle()
        val awardsTitle = strings.awardsTitle()

        val performance = item.performance
        // Each streak model is null when the performance data lacks that streak.
        val weekStreak = performance.weekly?.streak?.let {
            WeekStreakUIModel(it.title, it.description, it.days.toImmutableList())
        }
        val overallStreak = performance.overallStreak?.let {
            OverallStreakUIModel(it.title, it.description, it.count)
        }
        val elroRen = PerformanceMetricUIModel(
            mapper.muscleFormatter.format(performance.elroRen.count),
            strings.elroRenTitle(),
            strings.elroRenDescription(),
            null
        )

        // isFeatureEnabled here is the value read by the item loader, separate from the
        // featureToggle read used for the loading state.
        target.value = UserPerformanceUIModel(
            title,
            subtitle,
            awardsTitle,
            imageUrl,
            awardsCount,
            weekStreak,
            overallStreak,
            elroRen,
            item.isFeatureEnabled
        )
        traceSucceeded(value.uiEvents)
    }
}
