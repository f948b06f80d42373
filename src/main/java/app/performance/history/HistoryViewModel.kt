/*
 * Drives a history screen. Work is launched through asyncOn on viewModelScope with handleError as
 * the failure path. Taps become one-shot HistoryEventSink events or favorite toggles. Errors set
 * stateFlow to an ErrorCause, except a not-found RemoteError, which copies the cached items
 * without separator lines into listState and returns to idle. LoadMoreClickedCoroutine reads
 * pendingRequest and subscriptionRepository from this view model.
 */
package app.performance.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import nl.syrirel.domain.training.model.Workout
import schedule.list.FeedItem
import app.ui.util.Logger2
import app.coroutines2.SerialJob
import app.error.ErrorCause
import events.EventChannel2
import app.favorite.AddFavoriteUseCase
import app.favorite.FavoriteQueryHolder
import app.favorite.RemoveFavoriteUseCase
import app.feedback.wrap.FeedbackWrapper
import app.feedback.wrap.FeedbackWrapperAlt
import app.livedata.UiState
import kotlinx.datetime.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.error.ConnectivityError
import app.error.RemoteError
import com.m2mobi.utility.utils.network.HttpError
import app.error.ServerError
import app.error.TimeOutException
import schedule.list.ListEntry
import schedule.list.Separator
import uistate.setIdle
import uistate.setSuccess

class HistoryViewModel(
    internal val historyRepository: FeedbackWrapper,
    internal val trainingRepository: FavoriteQueryHolder,
    val subscriptionRepository: FeedbackWrapperAlt,
    val trainingActionUseCase: RemoveFavoriteUseCase,
    val trainingLikeUseCase: AddFavoriteUseCase,
    internal val navigationHandler: LessonTypeMapper
) : ViewModel() {

    val listState by lazy { MutableStateFlow(emptyList<ListEntry>()) }
    val headerState by lazy { MutableStateFlow(HeaderState()) }
    private val eventChannel = EventChannel2<HistoryEventSink>()
    val events = eventChannel
    val stateFlow = MutableStateFlow<UiState>(UiState.IdleState)
    val uiStateFlow = stateFlow.asStateFlow()
    internal val pendingActions = SerialJob(null)
    internal var items: List<ListEntry> = listOf()
    /**
     * When this is null, loadNextPage only switches between loading and idle and never calls
     * synchronizeHistory.
     */
    var pendingRequest: LocalDate? = null

    /** Loads the history once the screen's enter animation has finished. */
    fun onScreenOpened() {
        asyncOn(viewModelScope, ::handleError) { LoadItemsCoroutine() }
    }

    fun retry() = onScreenOpened()

    fun loadNextPage() {
        // Each call builds a new LoadMoreClickedCoroutine and passes its invoke as the block.
        asyncOn(viewModelScope, ::handleError, LoadMoreClickedCoroutine(this)::invoke)
    }

    /** Workouts open their details and videos play; lessons and check-ins open nothing. */
    fun onItemClicked(item: FeedItem) {
        when (item) {
            is FeedItem.WorkoutUIModel -> events.emit { showWorkoutDetails(item.workout) }
            is FeedItem.BraviVelUIModel -> events.emit { showBraviVel(item.braviVel) }
            else -> Unit
        }
    }

    /**
     * Only workout and video items can be liked. Other item types return before any coroutine is
     * launched.
     */
    fun onLikeClicked(item: FeedItem) {
        val training = when (item) {
            is FeedItem.WorkoutUIModel -> item.workout
            is FeedItem.BraviVelUIModel -> item.braviVel
            else -> return
        }
        // The item is passed along so the coroutine can use its isFavorite flag to choose between
        // adding and removing the favorite.
        asyncOn(viewModelScope, ::handleError, TrainingLikeClickedCoroutine(item, this, training)::invoke)
    }

    fun onWorkoutClicked(workout: Workout) {
        events.emit { selectWorkout(workout) }
    }

    fun onEmptyStateActionClicked() {
        events.emit { clearSelection() }
    }

    fun handleError(throwable: Throwable) {
        Logger2.e(throwable)
        when {
            // Not found is treated as the end of the history rather than as an error. For example,
            // items [A, SeparatorLine, B] set listState to [A, B].
            throwable is RemoteError && throwable.networkError == HttpError.NOT_FOUND -> {
                listState.value = items.filterNot { it is Separator.SeparatorLine }
                stateFlow.setIdle()
            }
            else -> {
                // Any other error is published as a success value that carries its ErrorCause.
                stateFlow.setSuccess(throwable.trace())
            }
        }
    }

    /**
     * Walks the cause chain outward from this throwable. The first link that is a
     * TimeOutException, ConnectivityError or ServerError decides the result.
     */
    private fun Throwable.trace(): ErrorCause {
        var throwable: Throwable? = this
        while (true) {
            val cause = throwable?.cause
            when (throwable) {
                is TimeOutException -> return ErrorCause.TimeOut
                is ConnectivityError -> return ErrorCause.Connectivity
                is ServerError -> return ErrorCause.Server
            }
            throwable = cause
            // The last link is checked before this point, so only a chain with no match at all
            // returns Unknown.
            if (cause == null) return ErrorCause.Unknown
        }
    }
}
