/*
 * Keeps the recents screen's list and UI state in LiveData and sends navigation through an event
 * channel. Construction starts loading at once, and the helper classes write their results back
 * into these public fields. Heart clicks flip the item's favourite flag and pass the copy on,
 * which adds or removes it.
 */
package explore.recents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.livedata.UiState
import app.recents.model.RecentsUiModel
import app.wrapper.ServiceWrapper
import events.EventChannel2
import androidx.lifecycle.viewModelScope
import app.zenvelor.BraviVelItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ExploreRecentsViewModel(
    val repository: ServiceWrapper,
    val unlikeUseCase: RemoveFavoriteUseCase,
    val likeUseCase: AddFavoriteUseCase,
    val mapper: RecentsMapper
) : ViewModel() {

    val recentsLiveData = MutableLiveData<RecentsUiModel>()
    /**
     * Read-only view for observers; writers post to recentsLiveData directly.
     */
    val recents: LiveData<RecentsUiModel> by lazy { recentsLiveData }
    val uiStateLiveData = MutableLiveData<UiState>()
    val eventChannel = EventChannel2<ExploreRecentsListener>()

    /**
     * Lets a retry cancel the running stream; like-clicks are not tracked here.
     */
    private var loadJob: Job? = null

    init {
        loadRecents()
    }

    /** Follows the member's recent trainings; a failure of the stream is logged. */
    private fun loadRecents() {
        // Cancelling first keeps one collection alive instead of several posting to the same
        // LiveData.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                LoadRecentsContinuation(this@ExploreRecentsViewModel).loadRecents()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogReference(e)
            }
        }
    }

    fun onRetryClicked() = loadRecents()

    /** The heart of a row: a training that is not a favourite yet is liked, one that is unliked. */
    fun onTrainingLikeClicked(item: BraviVelItem) {
        // The copy holds the new state, so an item with isFavorite false becomes true here and
        // gets added.
        val toggled = when (item) {
            is BraviVelItem.WorkoutUIModel -> item.copy(isFavorite = !item.isFavorite)
            is BraviVelItem.BraviVelUIModel -> item.copy(isFavorite = !item.isFavorite)
        }
        viewModelScope.launch {
            try {
                TrainingLikeClickedContinuation(toggled, this@ExploreRecentsViewModel).onTrainingLikeClicked()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogReference(e)
            }
        }
    }

    /** A lesson opens its video, a workout its overview. */
    fun onTrainingClicked(item: BraviVelItem) {
        eventChannel.send { listener ->
            when (item) {
                is BraviVelItem.WorkoutUIModel -> listener.showWorkout(item.workout)
                is BraviVelItem.BraviVelUIModel -> listener.showBraviVel(item.video)
            }
        }
    }

    /** The empty list's button opens all videos. */
    fun onViewAllClicked() = eventChannel.send(OpenBraviVelListReference)
}
