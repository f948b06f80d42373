package app.explore.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter2.Filter
import app.training.ui.TrainingUiMapper
import app.ui.util.Logger2
import app.ui.util.asyncOn
import app.zenvelor.ContentSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import nl.syrirel.domain.training.model.BraviVel
import uistate.setError
import uistate.setIdle
import uistate.setLoading
import zenvelor.FilteredZenveLorLambda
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
    val navigation: TrainingUiMapper,
) : ViewModel() {

    /**
     * Starts empty, so collectors get a list before any lessons arrive.
     */
    val uiState = MutableStateFlow<List<BraviVelUIModel>>(emptyList())
    /**
     * Built only on first access, not when the view model is constructed.
     */
    val analytics by lazy(BraviVelListInitializer(this, 0))
    val events = EventQueue<BraviVelListEvents>()
    /**
     * Starts idle; nothing counts as loading until a request changes it.
     */
    val loadingState = MutableStateFlow<UiState>(UiState.IdleState)

    /** The sections the list shows: the active filters and the videos they leave. */
    internal val sections = MutableStateFlow<List<ContentSection>>(emptyList())
    private var loading: Job? = null

    /**
     * Follows the workout videos and the active filters (again after a failure, as the retry
     * does): each change builds the sections anew. Loading shows until the first list comes.
     */
    fun observeBraviVelItems() {
        loading?.cancel()
        loading = viewModelScope.asyncOn(Logger2::e) {
            combine(lessonRepository.lessonRepository.observeTrainings(), lessonRepository.lessonFilter.observeActiveFilters()) { trainings, filters ->
                val videos = FilteredZenveLorLambda(lessonRepository).invoke(trainings.filterIsInstance<BraviVel>(), filters)
                uiState.value = navigation.mapToBraviVelItems(videos)
                listOf(ContentSection.Filters(filters), ContentSection.BraviVelTemplates(uiState.value))
            }.onStart { loadingState.setLoading() }
                .catch { error ->
                    Logger2.e(error)
                    loadingState.setError(error)
                }
                .collect {
                    sections.value = it
                    loadingState.setIdle()
                }
        }
    }

    /** A tapped video plays. */
    fun eventsOnClick(uiModel: BraviVelUIModel) {
        events.dispatch { it.openBraviVel(uiModel) }
    }

    fun openFilters() {
        events.dispatch(OpenFiltersFunction)
    }

    /** A filter's remove button takes it out of the active filters, and the list follows. */
    fun removeFilter(filter: Filter) {
        friendsRepository.removeFilter(filter)
    }

    /**
     * The like button turns the video's favourite mark over; the videos then take the member's
     * favourites, so the list shows the new mark.
     */
    fun braviVelLike(uiModel: BraviVelUIModel) {
        viewModelScope.asyncOn(Logger2::e) {
            likeBraviVel(uiModel.copy(isFavorite = !uiModel.isFavorite))
            lessonRepository.lessonRepository.saveTrainings(likeLesson.repository.observeTrainings().first())
        }
    }
}
