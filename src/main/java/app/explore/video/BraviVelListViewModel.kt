package app.explore.video

import androidx.lifecycle.ViewModel
import app.events.EventQueue
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.livedata.UiState
import app.zenvelor.BraviVelItem.BraviVelUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import zenvelor.ZenveLorUseCases
import bravivel.filter.LessonRepositoryHolder
import bravivel.filter.LessonRepositoryWrapper

class BraviVelListViewModel(
    val lessonRepository: ZenveLorUseCases,
    val friendsRepository: LessonRepositoryWrapper,
    val mapper: LessonRepositoryHolder,
    val unlikeLesson: RemoveFavoriteUseCase,
    val likeLesson: AddFavoriteUseCase,
    val navigation: SampleNavigation,
) : ViewModel() {

    /**
     * Starts empty, so collectors get a list before any lessons arrive.
     */
    val uiState = MutableStateFlow<List<BraviVelUIModel>>(emptyList())
    /**
     * Built only on first access, not when the view model is constructed.
     */
    val analytics = lazy(BraviVelListInitializer(this, 0))
    val events = EventQueue<BraviVelListEvents>()
    /**
     * Starts idle; nothing counts as loading until a request changes it.
     */
    val loadingState = MutableStateFlow<UiState>(UiState.IdleState)

}
