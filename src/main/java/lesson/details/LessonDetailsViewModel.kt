package lesson.details

import androidx.lifecycle.ViewModel
import app.ui.model2.LessonDetailsArgs
import app.ui.model2.LessonEditEvent as LessonDetailsEvent
import booking.LessonBookingHandler
import events.EventChannel
import events.EventFlow
import app.coroutines2.SerialJob
import kotlinx.coroutines.flow.MutableStateFlow
import lesson.LessonRemoteHolderOwner
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel
import uistate.UiState
import util.trace.TraceLogUtils.Companion.createUnsafeLazy
import app.ui.util.launchWithJob
import kotlinx.coroutines.flow.asStateFlow

/**
 * The details state starts as loading and changes only once the observer maps a lesson.
 */
class LessonDetailsViewModel(
    /**
     * Lesson repository to get information about the Lesson
     */
    val lessonRepository: LessonRemoteHolderOwner,
    val dateFormatter: LessonBookingHandler,
    /**
     * Lesson details ui mapper
     */
    val uiMapper: RatingItemsFactory,
    /**
     * LessonDetailsArgs for this View Model
     */
    val params: LessonDetailsArgs,
) : ViewModel() {

    /**
     * Events are sent through this private channel, and outside code sees only the read-only flow
     * wrapping it.
     */
    private val mutableEvents = EventChannel<LessonDetailsEvent>()
    val events = EventFlow(mutableEvents)

    /**
     * Mutable state flow for the UI State
     */
    val detailsState = MutableStateFlow<UiState<LessonDetailsUIModel, Throwable>>(UiState.UiLoading)

    val progress = SerialJob(null)

    /**
     * Read first by the screen: starts observing the lesson, failures going to the error state,
     * and hands out the read-only details state.
     */
    val lazyUiState = createUnsafeLazy {
        launchWithJob(this, progress, LessonErrorHandler(this)::invoke) {
            LessonDetailsObserver(this@LessonDetailsViewModel).observeDetails()
        }
        detailsState.asStateFlow()
    }
}
