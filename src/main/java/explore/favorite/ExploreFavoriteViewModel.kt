package explore.favorite

import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.favorite.AddFavoriteUseCase
import app.favorite.FavoriteStoreHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.training.ui.TrainingUiMapper
import app.livedata.UiState
import app.zenvelor.BraviVelItem

class ExploreFavoriteViewModel internal constructor(
    internal val favoriteRepository: FavoriteStoreHolder,
    internal val favoriteUseCase: AddFavoriteUseCase,
    internal val analytics: TrainingUiMapper
) : ViewModel() {

    /**
     * Starts empty until favorites are loaded.
     */
    internal val favoriteState = MutableStateFlow(emptyList<BraviVelItem>())

    // Built on first access from the view model's state.
    val uiState by lazy(ExploreFavoriteLaunchAction(this))

    /**
     * Starts idle; read through filtersUiState.
     */
    internal val filterState = MutableStateFlow<UiState>(UiState.IdleState)

    val filtersUiState = filterState.asStateFlow()

    internal val eventChannel = EventChannel2<ExploreFavoriteEvents>()
}
