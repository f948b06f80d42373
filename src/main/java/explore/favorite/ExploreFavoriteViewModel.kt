/*
 * Holds the favourites screen's state and turns user actions into events or background work. A
 * click sends an open-video or open-workout event through eventChannel. A dislike runs
 * FavoriteDislikeClickedContinuation with this view model on viewModelScope. Loading runs
 * ExploreFavoriteLaunchAction with this view model.
 */
package explore.favorite

import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.favorite.RemoveFavoriteUseCase
import app.favorite.FavoriteStoreHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.training.ui.TrainingUiMapper
import app.livedata.UiState
import app.zenvelor.BraviVelItem
import androidx.lifecycle.viewModelScope
import app.ui.util.Logger2
import app.ui.util.asyncOn

class ExploreFavoriteViewModel internal constructor(
    internal val favoriteRepository: FavoriteStoreHolder,
    internal val favoriteUseCase: RemoveFavoriteUseCase,
    internal val analytics: TrainingUiMapper
) : ViewModel() {

    internal val favoriteState = MutableStateFlow(emptyList<BraviVelItem>())

    // Built on first access from the view model's state.
    val uiState by lazy(ExploreFavoriteLaunchAction(this))

    internal val filterState = MutableStateFlow<UiState>(UiState.IdleState)

    /**
     * Read-only view of filterState, which starts at IdleState.
     */
    val filtersUiState = filterState.asStateFlow()

    internal val eventChannel = EventChannel2<ExploreFavoriteEvents>()

    /** A lesson opens its video and a workout its overview. */
    fun favoriteClickAction(item: BraviVelItem) {
        eventChannel.send { events ->
            when (item) {
                is BraviVelItem.BraviVelUIModel -> events.onBraviVelClick(item.video)
                is BraviVelItem.WorkoutUIModel -> events.onWorkoutClick(item.workout)
            }
        }
    }

    /** Starts the favourites collection again, as on the first read of uiState. */
    fun loadFavoritesAction() {
        ExploreFavoriteLaunchAction(this)()
    }

    fun favoriteDislikeClickedAction(item: BraviVelItem) {
        // Launched on viewModelScope, so the removal is cancelled when the view model is cleared;
        // Logger2::e is handed to asyncOn for errors.
        viewModelScope.asyncOn(Logger2::e) { FavoriteDislikeClickedContinuation(item, this@ExploreFavoriteViewModel)() }
    }
}
