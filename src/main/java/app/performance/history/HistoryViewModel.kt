package app.performance.history

import androidx.lifecycle.ViewModel
import app.analytics3.Logger2
import app.coroutines2.SerialJob
import app.error.ErrorCause
import events.EventChannel2
import app.favorite.AddFavoriteUseCase
import app.favorite.FavoriteQueryHolder
import app.favorite.RemoveFavoriteUseCase
import app.feedback.wrap.FeedbackWrapper
import app.feedback.wrap.FeedbackWrapperAlt
import app.livedata.UiState
import app.paging.PageCursor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.error.ConnectivityError
import nl.sportcity.shared.domain.generic.error.NotFoundError
import app.error.ServerError
import app.error.TimeOutException
import schedule.list.ListEntry
import schedule.list.Separator
import uistate.setIdle
import uistate.setSuccess

class HistoryViewModel(
    private val historyRepository: FeedbackWrapper,
    private val trainingRepository: FavoriteQueryHolder,
    val subscriptionRepository: FeedbackWrapperAlt,
    val trainingActionUseCase: RemoveFavoriteUseCase,
    val trainingLikeUseCase: AddFavoriteUseCase,
    private val navigationHandler: LessonTypeMapper
) : ViewModel() {

    /**
     * Created on first access, starting with an empty list.
     */
    val listState by lazy { MutableStateFlow(emptyList<ListEntry>()) }
    val headerState by lazy { MutableStateFlow(HeaderState()) }
    private val eventChannel = EventChannel2<HistoryEvents>()
    val events = eventChannel
    val stateFlow = MutableStateFlow<UiState>(UiState.IdleState)
    val uiStateFlow = stateFlow.asStateFlow()
    private val pendingActions = SerialJob(null)
    private var items: List<ListEntry> = listOf()
    var pendingRequest: PageCursor? = null

    /**
     * Logs every error. A not-found error clears the error display instead of reporting it.
     */
    fun handleError(throwable: Throwable) {
        Logger2.log(throwable)
        when (throwable) {
            is NotFoundError -> {
                // Shows the held items without separator lines and leaves the state idle.
                listState.value = items.filterNot { it is Separator.SeparatorLine }
                stateFlow.setIdle()
            }
            else -> {
                // Every other error becomes an ErrorCause carried by the success state.
                stateFlow.setSuccess(throwable.trace())
            }
        }
    }

    /**
     * Maps the first known type in the cause chain, outermost first. For example, ServerError
     * wrapping TimeOutException gives Server.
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
            // Moves to the cause only after the current throwable has been checked.
            throwable = cause
            if (cause == null) return ErrorCause.Unknown
        }
    }
}
