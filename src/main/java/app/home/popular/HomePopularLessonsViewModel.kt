package app.home.popular

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import app.date.formatting.DateLabelFormatter
import app.domain.observe.CurrentContractObserver
import app.effects.UiEffect
import app.error.ErrorCause
import app.lesson.ui2.LessonAction
import app.lesson.ui2.PopularLessonUIModel
import app.lesson2.Lesson
import app.ui.state.setError
import app.ui.state.setSuccess
import app.ui.text.UiText
import app.ui.util.launchOn
import app.zone2.AmsterdamTimeZone
import booking.LessonBookingHandler
import events.EventChannel
import events.EventFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.toLocalDateTime
import lesson.LessonRemote
import uistate.UiState
import uistate.startLoading
import uistate.stopLoading

/**
 * The popular group lessons of the member's club on the home tab: the list, booking one straight
 * from its card, and the way to the schedule.
 */
class HomePopularLessonsViewModel(
    private val lessonRepository: LessonRemote,
    private val dateFormatter: DateLabelFormatter,
    private val contractObserver: CurrentContractObserver,
    val bookingHandler: LessonBookingHandler,
) : ViewModel() {

    private val actions = EventChannel<LessonAction>()
    internal val events = EventFlow(actions)

    /** Booking outcomes: the calendar question, the error dialog or the result snackbar. */
    val bookingEffects: EventFlow<UiEffect> get() = bookingHandler.eventStream

    private val lessonsState =
        MutableStateFlow<UiState<ImmutableList<PopularLessonUIModel>, ErrorCause>>(UiState.UiLoading)
    internal val observeJob = SerialJob(null)

    /** The lessons; reading it the first time starts observing them. */
    val state: StateFlow<UiState<ImmutableList<PopularLessonUIModel>, ErrorCause>> by lazy {
        launchOn(this, observeJob, ::handleError) { observeLessons() }
        lessonsState.asStateFlow()
    }

    /** Kept apart from [state], so a pull to refresh does not blank the list. */
    internal val refreshState = MutableStateFlow<UiState<Unit, Throwable>>(UiState.ListStateImpl(Unit))
    val loadingFlow: StateFlow<UiState<Unit, Throwable>> = refreshState.asStateFlow()

    /** Loading while a booking from a card runs, so its button shows progress. */
    val bookLesson: StateFlow<UiState<Unit, ErrorCause>> = bookingHandler.uiScope
        .map { if (it is UiState.UiLoading) UiState.UiLoading else UiState.ListStateImpl(Unit) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.ListStateImpl(Unit))

    internal suspend fun observeLessons() {
        lessonRepository.observePopularLessons().collect { lessons ->
            lessonsState.setSuccess(lessons.map(::toUiModel).toImmutableList())
        }
    }

    internal fun handleError(error: Throwable) {
        lessonsState.setError(ErrorCause.Unknown)
    }

    private fun toUiModel(lesson: Lesson): PopularLessonUIModel {
        val start = lesson.startTime.toLocalDateTime(AmsterdamTimeZone.amsterdamZone)
        return PopularLessonUIModel(
            id = lesson.id,
            title = UiText.GreetingState(lesson.activityDetails.name),
            startDateTime = dateFormatter.formatShortDateTime(start),
            location = UiText.GreetingState(lesson.venue.name),
            imageUrl = lesson.activityDetails.imageUrl,
        )
    }

    /** Reloads the list; after an error the observation starts over. */
    suspend fun refresh() {
        refreshState.startLoading()
        if (lessonsState.value is UiState.UiError) {
            launchOn(this, observeJob, ::handleError) { observeLessons() }
        } else {
            lessonRepository.refresh()
        }
        refreshState.stopLoading()
    }

    fun onLesson(lesson: PopularLessonUIModel) = actions.send(LessonAction.OpenLessonDetails(lesson.id))

    fun onShowAll() = actions.send(LessonAction.OpenSchedule)

    /** The lesson last asked to be booked, booked again once the calendar question is answered. */
    private var lastBooked: PopularLessonUIModel? = null

    fun onCalendarPermissionHandled() {
        lastBooked?.let(::onBookLesson)
    }

    /** Members out of contract get the call to action instead of a booking. */
    fun onBookLesson(lesson: PopularLessonUIModel) {
        lastBooked = lesson
        viewModelScope.launch {
            if (contractObserver.observeIsCurrentlyInContract().first()) {
                bookingHandler.bookLesson(lesson.id)
            } else {
                actions.send(LessonAction.OpenOutOfContractCTA)
            }
        }
    }
}
