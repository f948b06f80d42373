/*
 * Holds the friends overview screen's state and event channels, and starts the job that keeps them
 * filled. StartObservingOverviewJob writes mutableState and mutableSelection. The remove jobs edit
 * mutableSelection and send on _navigationEvents. Callers see only the read-only state, selection
 * and navigationEvents.
 */
package evribex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import events.EventChannel2
import app.friends.FriendsOverviewUIModel
import app.livedata.UiState
import app.data.source.CacheSourceHolder
import app.data.source.SyncSourceHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EvriBexViewModel(
    internal val friendshipRepository: CacheSourceHolder,
    internal val inviteRepository: SyncSourceHolder,
    internal val friendsOverviewMapper: FriendsOverviewMapper
) : ViewModel() {

    private val jobDebouncer: SerialJob = SerialJob()
    /**
     * Starts idle. The observing job sets it to loading, then back to idle once an overview
     * arrives.
     */
    internal val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)
    val state: StateFlow<UiState>
        get() = mutableState.asStateFlow()
    /**
     * Null until the first overview is mapped, and the remove jobs leave a null selection
     * unchanged.
     */
    internal val mutableSelection: MutableStateFlow<FriendsOverviewUIModel?> =
        MutableStateFlow(null)
    val selection: StateFlow<FriendsOverviewUIModel?>
        get() = mutableSelection.asStateFlow()
    val overviewEvents = EventChannel2<FriendEventSink>()
    internal val _navigationEvents = EventChannel2<FriendActionListener>()
    /**
     * The same channel object as _navigationEvents, so events the jobs send reach whoever uses
     * this property.
     */
    val navigationEvents: EventChannel2<FriendActionListener> = _navigationEvents

    /**
     * Observes the friendship overview until the view model is cleared; a new call replaces the
     * running observation.
     */
    fun startObservingOverview() {
        viewModelScope.launch {
            jobDebouncer.runExclusive { StartObservingOverviewJob(this@EvriBexViewModel).run() }
        }
    }
}
