package app.performance.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ConnectivityError
import app.error.ErrorCause
import app.error.ServerError
import app.error.TimeOutException
import app.livedata.UiState
import app.performance2.LessonRepository
import app.ui.util.asyncOn
import app.zone2.AmsterdamTimeZone
import fitness.performance.Performance
import fitness.performance.WeeklyTimeInClub
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import performance.ui.PerformanceMetricUIModel
import performance.ui.PerformanceTimeSlotUIModel
import performance.ui2.PerformanceSampleUIModel
import performance.ui2.PerformanceStatisticsOverviewUIModel
import performance.ui2.PerformanceStatisticsUIModel
import uistate.setError
import uistate.setIdle
import uistate.setLoading

/**
 * The time-in-club statistics of the performance page: one chart per fetched week (minutes per
 * day, with its axis labels), the trained time of the selected week, and the state of the cell.
 * The page selects a week by its offset from [referenceDate]; [onRetryButtonClicked] fetches the
 * week that starts on [selectedDate].
 */
class PerformanceStatisticsViewModel(
    private val repository: LessonRepository,
    private val renderState: ChartRenderState,
) : ViewModel() {

    private val zone = AmsterdamTimeZone.amsterdamZone

    /** Monday of the current week; selected weeks are counted from it. */
    val referenceDate: LocalDate = Clock.System.todayIn(zone).let { it.minus(it.dayOfWeek.ordinal, DateTimeUnit.DAY) }

    var selectedDate: LocalDate = referenceDate

    var weekOffset: Int = 0

    private var weeks = emptyList<Performance>()

    private val statisticsState = MutableStateFlow<PerformanceStatisticsUIModel?>(null)
    val statistics: StateFlow<PerformanceStatisticsUIModel?> = statisticsState.asStateFlow()

    /** Loading and error state of the statistics cell. */
    private val loadingState = MutableStateFlow<UiState>(UiState.IdleState)
    val snackbar: StateFlow<UiState> = loadingState.asStateFlow()

    init {
        // Every week the source holds, fetched here or by other screens, is shown as it arrives.
        repository.weeklyTimeSource.observeUserPerformance()
            .onEach { weeks = it; statisticsState.value = weeks.takeIf { it.isNotEmpty() }?.let(::toStatistics) }
            .catch { handleError(it) }.launchIn(viewModelScope)
        onRetryButtonClicked()
    }

    fun onRetryButtonClicked() {
        loadingState.setLoading()
        asyncOn(viewModelScope, ::handleError) {
            repository.weeklyTimeSource.fetchTimeInClub(selectedDate)
            // The selected week's time shows also when its fetch changed none of the weeks.
            statisticsState.value = weeks.takeIf { it.isNotEmpty() }?.let(::toStatistics)
            loadingState.setIdle()
        }
    }

    private fun handleError(error: Throwable) {
        // The first known type in the cause chain, outermost first, names the error.
        val cause = generateSequence(error) { it.cause }.firstNotNullOfOrNull {
            when (it) {
                is TimeOutException -> ErrorCause.TimeOut
                is ConnectivityError -> ErrorCause.Connectivity
                is ServerError -> ErrorCause.Server
                else -> null
            }
        } ?: ErrorCause.Unknown
        loadingState.setError(cause)
    }

    private fun toStatistics(weeks: List<Performance>): PerformanceStatisticsUIModel {
        val strings = renderState.style
        // The selected week's time (its first day is selectedDate), else the latest week's (the first).
        val latest = (weeks.firstOrNull { it.selectedWeeklyTimeInClub.weeklyTimeStatistics.firstOrNull()?.timeStamp?.toLocalDateTime(zone)?.date == selectedDate }
            ?: weeks.first()).selectedWeeklyTimeInClub
        return PerformanceStatisticsUIModel(
            metric = PerformanceMetricUIModel(
                value = renderState.dataSource.formatDuration(latest.totalNumberOfMinutes),
                title = strings.getTrainedLabel(),
                subTitle = strings.getSubtitle(),
                caption = null,
            ),
            checkInWasPerformed = weeks.any { it.selectedWeeklyTimeInClub.hasCheckedIn },
            timeSlots = weeks.map { PerformanceTimeSlotUIModel(it.selectedWeeklyTimeInClub.weekTimeStamp, toOverview(it.selectedWeeklyTimeInClub)) }
                .toImmutableList(),
        )
    }

    private fun toOverview(week: WeeklyTimeInClub): PerformanceStatisticsOverviewUIModel {
        val today = Clock.System.todayIn(zone)
        val samples = week.weeklyTimeStatistics
        val (yAxisFactor, columns) = ChartAxisFactory.computeAxisScale(samples.maxOfOrNull { it.value } ?: 0, samples)
        return PerformanceStatisticsOverviewUIModel(
            totalTimeSpent = renderState.dataSource.formatDuration(week.totalNumberOfMinutes),
            yAxisLabels = renderState.axisHolder.axis.buildAxisLabels(yAxisFactor, columns),
            yAxisMaximum = yAxisFactor * columns,
            weekDate = week.weekDate,
            samples = samples.map { sample ->
                val date = sample.timeStamp.toLocalDateTime(zone).date
                PerformanceSampleUIModel(
                    title = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    subTitle = date.dayOfMonth.toString(),
                    value = sample.value.toFloat(),
                    isToday = date == today,
                    isCheckedIn = sample.value > 0,
                )
            }.toImmutableList(),
        )
    }
}
