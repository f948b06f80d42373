/*
 * Loads weekly time-in-club statistics, turns them into UI models and writes them into the view
 * model's state holders. The public method builds a single flow pipeline: a flow built from
 * ScreenComponents is flattened through FriendCards and passed through Z_2. That output is
 * combined with the session's limit flag, mapped to a UI model and collected into statisticsState.
 * Loading is posted when collection starts, and set idle when a model is emitted or when the flow
 * completes without values. Upstream errors go to the view model's handler, and each stage is a
 * small private class that shares the same view model.
 */
package app.performance.statistics

import V7.Z_2
import app.time.DateChecks
import app.time.DateConversions
import app.zone2.AmsterdamTimeZone
import fitness.performance.WeeklyTimeInClub
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import performance.ui2.PerformanceSampleUIModel
import performance.ui2.PerformanceStatisticsOverviewUIModel
import performance.ui2.PerformanceStatisticsUIModel
import performance.ui.PerformanceMetricUIModel
import performance.ui.PerformanceTimeSlotUIModel
import uistate.postLoading
import uistate.setIdle

class PerformanceStatisticsFetcher(private val viewModel: PerformanceStatisticsViewModel) {
    /**
     * Suspends until the whole pipeline completes or fails, because collect at the end does not
     * return earlier.
     */
    suspend fun fetchPerformanceStatistic() {
        val streamsFlow = flow(ScreenComponents(viewModel, null))
            .flatMapLatest(FriendCards(viewModel, null))

        val streamsWithLoading = streamsFlow
            .onStart { ShowLoadingOnStart(viewModel).invokeSuspend() }

        val statisticsFlow = Z_2(streamsWithLoading)

        // combine emits only after both sources have emitted once. After that, a change in either
        // source emits a new pair, so a change in the limit flag remaps the last statistics list.
        val statisticsWithLimit = combine(
            statisticsFlow,
            viewModel.userSession.observeHasLimit(),
            ::Pair
        )

        // mapLatest drops a mapping that is still pending when a newer pair arrives, so only the
        // newest pair reaches the collector.
        val mappedStatistics = statisticsWithLimit
            .mapLatest { StatisticsMapper(viewModel).invokeSuspend(it) }

        // flowOn moves everything above it onto Dispatchers.IO, including the onStart loading
        // posts and the mapping. onEmpty, catch and the collector still run in the caller's
        // context.
        val flowOnIo = mappedStatistics.flowOn(Dispatchers.IO)

        // Runs only when upstream completes without emitting anything. Otherwise the collector
        // clears the loading states.
        val flowWithLoadingEnd = flowOnIo
            .onEmpty { HideLoadingOnEmpty(viewModel).invokeSuspend() }

        // catch sees only exceptions from the operators above it, so an exception thrown inside
        // StatisticsCollector.emit is not handled here.
        val flowWithErrorHandler = flowWithLoadingEnd
            .catch { StatisticsErrorHandler(viewModel).invokeSuspend(it) }

        flowWithErrorHandler.collect(StatisticsCollector(viewModel))
    }

    private class ShowLoadingOnStart(
        private val viewModel: PerformanceStatisticsViewModel
    ) {
        fun invokeSuspend() {
            viewModel.onFetchStarted()
            viewModel.loadingState.postLoading()
            viewModel.overviewState.loadingState.postLoading()
        }
    }

    private class StatisticsMapper(
        private val viewModel: PerformanceStatisticsViewModel
    ) {
        /**
         * Builds one time slot per week, in the same order as the input list, plus one metric
         * item. As a side effect it stores the result in statisticsCached.
         */
        fun invokeSuspend(pair: Pair<List<WeeklyTimeInClub>, Boolean>): PerformanceStatisticsUIModel {
            val (stats, hasLimit) = pair

            val factory = viewModel.defaultStatisticsFactory
            // The streak comes from the minutes of the first week only, and falls back to 0 when
            // the list is empty.
            val streak = stats.firstOrNull()?.totalNumberOfMinutes ?: 0
            val hasCheckedIn = stats.any { it.hasCheckedIn }
            val formatter = factory.statisticsFormatter

            val weekGroupedData = stats.map { stat ->
                val week = stat.weekTimeStamp
                val format = formatter.weekFormatter
                val statsWithLimit = stat.weeklyTimeStatistics
                // With hasLimit set, samples for which isFuture holds do not count for the maximum
                val filteredStats = statsWithLimit.filter {
                    val date = DateConversions.toLocalDateTime(it.timeStamp, AmsterdamTimeZone.amsterdamZone)
                    val isFuture = DateChecks.isFuture(date, AmsterdamTimeZone.amsterdamZone)
                    !hasLimit || !isFuture
                }
                // maxDaily is null when a week has no samples, or when all of them are future
                // samples and hasLimit is set; axisSteps then gets 0. The samples passed to
                // axisSteps are the unfiltered list.
                val maxDaily = filteredStats.maxOfOrNull { it.value }
                val (total, timeLimit) = WeekStatisticsFormatter.axisSteps(maxDaily ?: 0, statsWithLimit)

                val dailyData = statsWithLimit.map { timeStat ->
                    val date = DateConversions.toLocalDateTime(timeStat.timeStamp, AmsterdamTimeZone.amsterdamZone)
                    // isLimitAdded marks any future day, whatever hasLimit is. limitAdded also
                    // needs hasLimit, so a future day with hasLimit false yields true and false.
                    val isLimitAdded = DateChecks.isFuture(date, AmsterdamTimeZone.amsterdamZone)
                    val dayOfWeek = format.dayFormatter.dayNames.dayOf(date).name
                    val day = date.dayOfMonth.toString()
                    val value = timeStat.value.toFloat()
                    val limitAdded = hasLimit && isLimitAdded

                    PerformanceSampleUIModel(
                        dayOfWeek,
                        day,
                        value,
                        isLimitAdded,
                        limitAdded
                    )
                }

                PerformanceTimeSlotUIModel(
                    weekDate = week,
                    weekSummary = PerformanceStatisticsOverviewUIModel(
                        label = format.minutesFormatter.format(stat.totalNumberOfMinutes),
                        summary = format.formatSummary(total, timeLimit),
                        progress = total * timeLimit,
                        weekDate = stat.weekLabel,
                        samples = dailyData.toImmutableList()
                    )
                )
            }

            val windowItems = weekGroupedData.toImmutableList()
            val metric = factory.streakFormatter.format(streak)
            val numOfCheckIns = factory.labels.windowSize()
            val totalCheckIns = factory.labels.totalCheckIns()
            val totalSlotsSelected = factory.labels.totalCheckIns()

            val metricItem = PerformanceMetricUIModel(
                streak = metric,
                windowSize = numOfCheckIns,
                totalCheckIns = totalCheckIns,
                totalSlotsSelected = totalSlotsSelected
            )

            val statistics = PerformanceStatisticsUIModel(
                metric = metricItem,
                hasCheckedIn = hasCheckedIn,
                overview = windowItems
            )

            // The cache is overwritten on every mapping, so it always holds the most recently
            // built model.
            viewModel.statisticsCached = statistics
            return statistics
        }
    }

    private class HideLoadingOnEmpty(
        private val viewModel: PerformanceStatisticsViewModel
    ) {
        fun invokeSuspend() {
            viewModel.loadingState.setIdle()
            viewModel.overviewState.loadingState.setIdle()
        }
    }

    private class StatisticsErrorHandler(
        private val viewModel: PerformanceStatisticsViewModel
    ) {
        fun invokeSuspend(error: Throwable) {
            viewModel.handleError(error)
        }
    }

    private class StatisticsCollector(
        private val viewModel: PerformanceStatisticsViewModel
    ) : FlowCollector<PerformanceStatisticsUIModel> {
        /**
         * The model is stored before the loading flags are cleared, so both loading states end at
         * the first emission and stay idle for later ones.
         */
        override suspend fun emit(value: PerformanceStatisticsUIModel) {
            viewModel.statisticsState.value = value
            viewModel.loadingState.setIdle()
            viewModel.overviewState.loadingState.setIdle()
        }
    }
}
