package home.upcoming

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.flow5.VenuePair
import app.schedule.mapper2.LessonListMapper
import booking.LessonBookingHandler
import events.EventChannel
import events.EventFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lesson.model.PendingPaymentEvent
import lesson.model.UpcomingLessonsArgs
import selectable.ChildAge
import uistate.UiState

class UpcomingViewModel(
    val alternativeLessonMapper: LessonListMapper,
    val scheduleRepository: VenuePair,
    val bookingUseCase: LessonBookingHandler,
    // Данные для загрузки занятий.
    val selectedClassId: UpcomingLessonsArgs
) : ViewModel() {
    // Состояние списка занятий.
    val lessonsState = MutableStateFlow<UiState<ImmutableList<ChildAge>>>(UiState.UiLoading)

    /**
     * Read-only view of lessonsState, created on first access.
     */
    val lessons by lazy { lessonsState.asStateFlow() }

    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Read-only view of errorMessage, created on first access.
     */
    val errorMessages by lazy { errorMessage.asStateFlow() }

    // События для UI.
    val events = EventFlow<PendingPaymentEvent>(EventChannel())

    val errorHandler = SerialJob(null)
}
