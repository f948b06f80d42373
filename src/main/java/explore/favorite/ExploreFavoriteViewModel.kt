package explore.favorite

import androidx.lifecycle.ViewModel
import events.EventChannel
import app.favorite.AddFavoriteUseCase
import app.favorite.FavoriteStoreHolder
import flows.toState
import kotlinx.coroutines.flow.MutableStateFlow
import app.training.ui.TrainingUiMapper
import uistate.UiState
import app.zenvelor.BraviVelItem

class ExploreFavoriteViewModel internal constructor(
    private val favoriteRepository: FavoriteStoreHolder,
    internal val favoriteUseCase: AddFavoriteUseCase,
    private val analytics: TrainingUiMapper
) : ViewModel() {

    /**
     * Starts empty until favorites are loaded.
     */
    internal val favorites = MutableStateFlow(emptyList<BraviVelItem>())

    // Built on first access from the view model's state.
    val uiState by lazy(FavoritesUiStateFactory(this))

    /**
     * Starts idle; read through filtersUiState.
     */
    private val filterState = MutableStateFlow<UiState<FiltersUIModel>>(UiState.IdleState)

    val filtersUiState = filterState.toState()

    val eventChannel = EventChannel<ExploreFavoriteEvents>()
}
