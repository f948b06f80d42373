package home.upcoming

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import app.flow5.VenuePair
import app.schedule.mapper2.LessonListMapper
import app.ui.state.setError
import app.ui.text.UiText
import app.ui.util.launchWithJob
import booking.LessonBookingHandler
import events.EventChannel
import events.EventFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lesson.model.AlternativeLessonUIModel
import lesson.model.AlternativesAction
import lesson.model.AlternativesHeaderUIModel
import lesson.model.UpcomingLessonsArgs
import option.OptionItem
import timber.log.Timber
import uistate.UiState

class UpcomingViewModel(
    val alternativeLessonMapper: LessonListMapper,
    val scheduleRepository: VenuePair,
    val bookingUseCase: LessonBookingHandler,
    // Данные для загрузки занятий.
    val selectedClassId: UpcomingLessonsArgs
) : ViewModel() {
    // Состояние списка занятий.
    val lessonsState =
        MutableStateFlow<UiState<ImmutableList<OptionItem.Selectable<AlternativeLessonUIModel>>, Throwable>>(UiState.UiLoading)

    /**
     * Read-only view of lessonsState, created on first access; that first access starts observing
     * the upcoming lessons.
     */
    val lessonsStateFlow by lazy {
        startObservingComingLessons()
        lessonsState.asStateFlow()
    }

    /**
     * The sheet's header: the lesson type and the club, when the arguments name both.
     */
    val selectedClassFlow: StateFlow<AlternativesHeaderUIModel?> = MutableStateFlow(
        selectedClassId.lessonTypeTitle?.let { title ->
            selectedClassId.venueName?.let { venue -> AlternativesHeaderUIModel(UiText.Plain(title), UiText.Plain(venue)) }
        }
    ).asStateFlow()

    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Read-only view of errorMessage, created on first access.
     */
    val errorMessages by lazy { errorMessage.asStateFlow() }

    // События для UI.
    internal val events = EventFlow<AlternativesAction>(EventChannel())

    val errorHandler = SerialJob(null)

    private fun startObservingComingLessons() {
        launchWithJob(errorHandler, ::handleObserveError) { observeComingLessons() }
    }

    private fun handleObserveError(e: Throwable) {
        Timber.e(e)
        lessonsState.setError(e)
    }

    /** Marks [item] as the only selected lesson. */
    fun onSelect(item: OptionItem.Selectable<AlternativeLessonUIModel>) {
        val items = lessonsState.value.dataOrNull() ?: return
        lessonsState.value = UiState.ListStateImpl(
            items.map { it.copy(isSelected = it.data.id == item.data.id) }.toImmutableList()
        )
    }

    fun onSubmit() {
        viewModelScope.launch { submitBooking() }
    }

    fun onRetry() {
        startObservingComingLessons()
    }

    /** Booking is tried again once the calendar permission screen returns, whatever was chosen. */
    fun onCalendarPermissionRequestResult(result: ActivityResult) {
        onSubmit()
    }
}
