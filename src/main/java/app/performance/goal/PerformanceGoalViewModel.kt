package app.performance.goal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorCause
import feedback.source.FlagReader
import feedback.source.FlagWriter
import app.coroutines2.SerialJob
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import app.performance2.ExerciseCache
import app.performance2.LessonRepository
import membership.user.WeeklyGoal
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import app.domain.observe.ProfileFlagHolder
import app.domain.observe.WeeklyGoalSource
import performance.GoalOption
import app.performance.OverviewStateHolder
import performance.model.PerformanceItem
import app.domain.profile.BoolSource
import scopes.launchSafely
import app.livedata.UiState
import uistate.setError
import uistate.setIdle
import uistate.setLoading

class PerformanceGoalViewModel(
    val repository: LessonRepository,
    val scope: WeeklyGoalSource,
    val dispatcher: ProfileFlagHolder,
    val goalSource: ExerciseCache,
    val connectivity: FlagReader,
    val analytics: FlagWriter,
    val errorReporter: BoolSource,
    val stateFactory: GoalStateFactory,
    val dependencies: GoalScreenFactory,
    val dependencies2: OverviewStateHolder
) : ViewModel() {

    var goalId: WeeklyGoal? = null

    var updatedGoal: WeeklyGoal? = null

    val loadingState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)

    val goalItemState: MutableStateFlow<PerformanceItem?> = MutableStateFlow(null)

    /**
     * Lazy, so loading starts only when the item is first read, and the initialiser runs at most
     * once.
     */
    val goalItem: Lazy<Any?> = lazy(GoalActionHandler(this, 0))

    val chartState: MutableStateFlow<ImmutableList<GoalOption>> = MutableStateFlow(persistentListOf())

    val chartFlow: StateFlow<ImmutableList<GoalOption>> = chartState.asStateFlow()

    var chartData: ImmutableList<GoalOption> = persistentListOf()

    val launcher = SerialJob(null)

    /**
     * Failures raised by the launch and failures caught inside the flow both go to the same
     * handler. Either way, the loading and header states end in error.
     */
    fun fetchGoalItem() {
        viewModelScope.launchSafely(::handlePerformanceGoalErrorResponse) {
            launcher.execute {
                C6.a_2.p(
                    ObserveGoalItemContinuation(this@PerformanceGoalViewModel, null),
                    C6.a_2.s(
                        flow(ObserveGoalItemFlow(this@PerformanceGoalViewModel, null)),
                        ObserveGoalItemFlatMap(this@PerformanceGoalViewModel, null)
                    )
                )
                    .onStart {
                        // The placeholder is published before any result arrives, so the chart
                        // shows day labels while loading.
                        goalItemState.value = stateFactory.create()
                        setLoading(loadingState)
                        setLoading(dependencies2.headerState)
                    }
                    .onEmpty {
                        // If the flow finishes without emitting, collect never runs. Both states
                        // must be reset here, or they stay loading.
                        setIdle(loadingState)
                        setIdle(dependencies2.headerState)
                    }
                    .onEach { result ->
                        goalId = result.goalValue?.let { WeeklyGoal(it.toInt()) }
                        // This runs on the IO dispatcher because it sits upstream of flowOn. A
                        // null goalValue clears goalId.
                        chartData = result.options
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { handlePerformanceGoalErrorResponse(it) }
                    .collect { result ->
                        goalItemState.value = result.item
                        // The item and the options are published together before the loading state
                        // is left.
                        chartState.value = result.options
                        setIdle(loadingState)
                        setIdle(dependencies2.headerState)
                    }
            }
        }
    }

    /**
     * Walks from the outermost throwable inward, and the first known type wins. For example, a
     * wrapper around a TimeOutException maps to TimeOut, while a chain with no known type maps to
     * Unknown.
     */
    fun handlePerformanceGoalErrorResponse(ex: Throwable) {
        xl.a_2.a.k(ex)

        // Walk the cause chain until a known error type is found
        var exception = ex
        var cause: ErrorCause
        while (true) {
            val next = exception.cause
            if (exception is TimeOutException) {
                cause = ErrorCause.TimeOut
                break
            }
            if (exception is ConnectivityError) {
                cause = ErrorCause.Connectivity
                break
            }
            if (exception is ServerError) {
                cause = ErrorCause.Server
                break
            }
            if (next == null) {
                cause = ErrorCause.Unknown
                break
            }
            exception = next
        }

        // The screen and the header always show the same cause.
        setError(loadingState, cause)
        setError(dependencies2.headerState, cause)
    }

}
