/*
 * Loads the weekly goal item and exposes it, the chart options and a loading state as state flows.
 * fetchGoalItem builds a flow that first publishes a placeholder from GoalStateFactory and marks
 * loading, then for each result stores the goal and options and sets the item. Failures go to
 * handlePerformanceGoalErrorResponse, which maps the cause chain to an ErrorCause. The header
 * state in OverviewStateHolder always moves in step with loadingState, and the first read of state
 * or goalItem starts the initial load.
 */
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
import app.performance2.LessonRepository
import membership.user.WeeklyGoal
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import app.domain.observe.ProfileFlagHolder
import app.domain.observe.WeeklyGoalSource
import performance.model.PerformanceGoalOptionUIModel as GoalOption
import app.performance.OverviewStateHolder
import performance.model.PerformanceItem
import app.domain.profile.BoolSource
import app.ui.util.launchCatching
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import app.livedata.UiState
import uistate.setError
import uistate.setIdle
import uistate.setLoading

class PerformanceGoalViewModel(
    val repository: LessonRepository,
    val scope: WeeklyGoalSource,
    val dispatcher: ProfileFlagHolder,
    val goalSource: GoalModule,
    val connectivity: FlagReader,
    val analytics: FlagWriter,
    val errorReporter: BoolSource,
    val stateFactory: GoalStateFactory,
    val dependencies: GoalScreenFactory,
    val dependencies2: OverviewStateHolder
) : ViewModel() {

    /**
     * Set from each result's weeklyGoal, or null when a result has none.
     */
    var goalId: WeeklyGoal? = null

    var updatedGoal: WeeklyGoal? = null

    val loadingState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)

    val goalItemState: MutableStateFlow<PerformanceItem?> = MutableStateFlow(null)

    /**
     * Only the first access runs fetchGoalItem; later reads return the same flow without
     * reloading.
     */
    val goalItem: Lazy<StateFlow<PerformanceItem?>> = lazy {
        fetchGoalItem()
        goalItemState.asStateFlow()
    }

    /** The goal item; the first read starts its loading. */
    val state by goalItem

    val chartState: MutableStateFlow<ImmutableList<GoalOption>> = MutableStateFlow(persistentListOf())

    val chartFlow: StateFlow<ImmutableList<GoalOption>> = chartState.asStateFlow()

    /**
     * Updated in onEach on the IO dispatcher, before chartState is set in collect.
     */
    var chartData: ImmutableList<GoalOption> = persistentListOf()

    val launcher = SerialJob(null)

    /**
     * Each call launches a new coroutine and runs the pipeline inside launcher.runExclusive. catch
     * covers only the operators above it, so an error thrown inside collect is not handled there.
     */
    fun fetchGoalItem() {
        viewModelScope.launchCatching(::handlePerformanceGoalErrorResponse) {
            launcher.runExclusive {
                // transformLatest cancels the inner work for a previous value when a new one
                // arrives, so only the latest upstream value produces output.
                flow { ObserveGoalItemFlowContinuation(this@PerformanceGoalViewModel)(this) }
                    .transformLatest { ObserveGoalItemFlatMapContinuation(this@PerformanceGoalViewModel)(this, it) }
                    .map(ObserveGoalItemContinuation(this@PerformanceGoalViewModel))
                    .onStart {
                        // Shows the placeholder before the first value arrives; because flowOn
                        // sits below, this, onEmpty and onEach run on IO.
                        goalItemState.value = stateFactory.create()
                        loadingState.setLoading()
                        dependencies2.headerState.setLoading()
                    }
                    .onEmpty {
                        // A flow that completes without any value clears the item and returns both
                        // states to idle rather than leaving them loading.
                        goalItemState.value = null
                        loadingState.setIdle()
                        dependencies2.headerState.setIdle()
                    }
                    .onEach { result ->
                        goalId = result.weeklyGoal?.let { WeeklyGoal(it) }
                        chartData = result.options
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { handlePerformanceGoalErrorResponse(it) }
                    .collect { result ->
                        goalItemState.value = result.item
                        chartState.value = result.options
                        loadingState.setIdle()
                        dependencies2.headerState.setIdle()
                    }
            }
        }
    }

    /**
     * Logs the throwable, then sets the same ErrorCause on loadingState and on the header state.
     */
    fun handlePerformanceGoalErrorResponse(ex: Throwable) {
        Timber.e(ex)

        // Walk the cause chain until a known error type is found
        var exception = ex
        var cause: ErrorCause
        // Each link is checked before its cause is read, so the outermost known type wins: a
        // RuntimeException wrapping a ServerError gives Server, and a chain with no known type
        // ends as Unknown.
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

        loadingState.setError(cause)
        dependencies2.headerState.setError(cause)
    }

}
