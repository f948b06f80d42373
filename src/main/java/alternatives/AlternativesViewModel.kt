/*
 * Drives a screen that shows one lesson beside alternative lessons for the same activity and
 * venue, and books the chosen alternative. Two flow pipelines, started on first read of
 * currentLesson and alternatives, fill _currentLesson, _header and _alternatives, and each sends
 * failures to its own error state. onSelect rewrites the alternatives list so the tapped item is
 * marked, and submitBooking reads that mark and the current lesson's id back from the state flows.
 * onRetry starts both pipelines again through the same job holders.
 */
package alternatives

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.SerialJob
import events.EventChannel
import events.EventFlow
import lesson.model.AlternativeLessonUIModel
import lesson.model.AlternativesHeaderUIModel
import app.lessons.AlternativesArgs
import app.lessons.CurrentLessonAction
import app.lessons.CurrentLessonUIModel
import app.schedule.mapper2.LessonListMapper
import option.OptionItem
import uistate.UiState
import app.ui.state.setError
import app.ui.state.setLoading
import app.ui.state.setSuccess
import app.ui.util.launchWithJob
import booking.LessonBookingHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import lesson.LessonLoader
import lesson.LessonRemoteHolderOwner
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AlternativesViewModel(
    private val getAlternativeLessons: LessonLoader,
    private val getLesson: LessonRemoteHolderOwner,
    val bookingHandler: LessonBookingHandler,
    private val lessonMapper: LessonListMapper,
    private val args: AlternativesArgs,
) : ViewModel() {

    private val _events = EventChannel<CurrentLessonAction>()
    val events = EventFlow(_events)

    private val _currentLesson =
        MutableStateFlow<UiState<CurrentLessonUIModel?, Throwable>>(UiState.UiLoading)

    // Observing starts on first access.
    val currentLesson: StateFlow<UiState<CurrentLessonUIModel?, Throwable>> by lazy {
        startObservingCurrentLesson()
        _currentLesson.asStateFlow()
    }

    private val _alternatives =
        MutableStateFlow<UiState<ImmutableList<OptionItem.Selectable<AlternativeLessonUIModel>>, Throwable>>(UiState.UiLoading)

    // Observing starts on first access.
    val alternatives: StateFlow<UiState<ImmutableList<OptionItem.Selectable<AlternativeLessonUIModel>>, Throwable>> by lazy {
        startObservingAlternativeLessons()
        _alternatives.asStateFlow()
    }

    /**
     * Stays null until the first lesson arrives and is not reset when observing fails.
     */
    private val _header = MutableStateFlow<AlternativesHeaderUIModel?>(null)
    val header: StateFlow<AlternativesHeaderUIModel?> = _header.asStateFlow()

    /**
     * Each pipeline has its own holder, passed to launchWithJob, so the two loads are launched and
     * retried through separate jobs.
     */
    private val currentLessonJob = SerialJob(null)
    private val alternativesJob = SerialJob(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun startObservingCurrentLesson() {
        launchWithJob(currentLessonJob, ::handleCurrentLessonObserveError) {
            _currentLesson.setLoading()
            // filterNotNull skips null emissions, and the header is set for every mapped lesson,
            // booked or not.
            getLesson.remote.observeLessons(args.currentLessonId)
                .filterNotNull()
                .mapLatest(lessonMapper::mapToCurrentLesson)
                .collectLatest { lesson ->
                    _header.value = AlternativesHeaderUIModel(lesson.activityName, lesson.venueName)
                    // Only a booked lesson is shown as the current one.
                    _currentLesson.setSuccess(if (lesson.isBooked) lesson else null)
                }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private fun startObservingAlternativeLessons() {
        launchWithJob(alternativesJob, ::handleAlternativeLessonsObserveError) {
            _alternatives.setLoading()
            // The sorted lists are debounced by 500 ms, so a burst of updates rebuilds the UI list
            // once: lists at 0, 200 and 400 ms give one rebuild near 900 ms. The current lesson is
            // then left out by its id.
            getAlternativeLessons.remote
                .observeAlternativeLessons(args.activityId, args.venueId)
                .mapLatest(getAlternativeLessons.sorter::sort)
                .debounce(500.toDuration(DurationUnit.MILLISECONDS))
                .mapLatest { lessons -> lessonMapper.buildLessonListExcluding(args.currentLessonId, lessons) }
                .collectLatest(_alternatives::setSuccess)
        }
    }

    private fun handleCurrentLessonObserveError(e: Throwable) {
        Timber.e(e)
        _currentLesson.setError(e)
    }

    private fun handleAlternativeLessonsObserveError(e: Throwable) {
        Timber.e(e)
        _alternatives.setError(e)
    }

    /** Marks [item] as the alternative to book; the others lose their mark. */
    fun onSelect(item: OptionItem.Selectable<AlternativeLessonUIModel>) {
        // Does nothing while the list is loading or failed, because dataOrNull yields no items
        // then.
        val items = _alternatives.value.dataOrNull() ?: return
        // Matches by id rather than by instance, so an item from an older emission still marks the
        // right row.
        _alternatives.setSuccess(items.map { it.copy(isSelected = it.data.id == item.data.id) }.toImmutableList())
    }

    fun submitBooking() {
        viewModelScope.launch {
            val items = _alternatives.value.dataOrNull() ?: return@launch
            // Nothing is booked until an item is marked; the first marked item wins.
            val selected = items.firstOrNull { it.isSelected } ?: return@launch
            val lesson = selected.data
            // Stays null when the current lesson is loading, failed or unbooked, so the booking
            // then replaces nothing.
            val currentLessonId = _currentLesson.value.dataOrNull()
                ?.takeIf { it.isBooked }
                ?.id
            bookingHandler.bookLesson(lesson.id, replacedLessonId = currentLessonId)
        }
    }

    /** Loads the current lesson and its alternatives again, after either failed. */
    fun onRetry() {
        // Both loads restart even when only one of them failed.
        startObservingCurrentLesson()
        startObservingAlternativeLessons()
    }
}
