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

internal class ExploreRecentsViewModel(
    val repository: ServiceWrapper,
    val unlikeUseCase: RemoveFavoriteUseCase,
    val likeUseCase: AddFavoriteUseCase,
    val mapper: RecentsMapper
) : ViewModel() {

    /**
     * Public so the handler and collector classes can post to it; recents exposes this same object
     * as read-only LiveData.
     */
    val recentsLiveData = MutableLiveData<RecentsUiModel>()
    val recents: LiveData<RecentsUiModel> by lazy { recentsLiveData }
    val uiStateLiveData = MutableLiveData<UiState>()
    val eventChannel = EventChannel2<ExploreRecentsListener>()

}
