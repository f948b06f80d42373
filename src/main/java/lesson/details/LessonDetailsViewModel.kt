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
import androidx.lifecycle.viewModelScope
import app.ui.state.setSuccess
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import option.OptionItem
import rating.RatingItem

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

    /** Books the lesson, with the ages of the chosen number of children for a day-care lesson. */
    fun onBook() {
        viewModelScope.launch { LessonBookContinuation(this@LessonDetailsViewModel)() }
    }

    fun onCancel() {
        viewModelScope.launch { LessonCancelContinuation(this@LessonDetailsViewModel)() }
    }

    /** Opens the alternatives of the shown lesson: the same activity at the same venue. */
    fun onChangeDateTime() {
        val model = detailsState.value.dataOrNull() ?: return
        mutableEvents.send(LessonDetailsEvent.ChangeDateTime(params.lessonId, model.appointmentDetailsId, model.venueId))
    }

    /** Selects how many children come to a day-care lesson. */
    fun onNumChildren(option: OptionItem.Selectable<Int>) = updateChildOptions { options ->
        options.copy(numChildren = options.numChildren.map { it.copy(isSelected = it.data == option.data) }.toPersistentList())
    }

    /** Selects the age of the child at [childIndex]. */
    fun onChildAge(childIndex: Int, age: RatingItem) = updateChildOptions { options ->
        options.copy(ageOptions = options.ageOptions.mapIndexed { index, ages ->
            if (index != childIndex) ages else ages.map { it.copy(isSelected = it.value == age.value) }.toPersistentList()
        }.toPersistentList())
    }

    private fun updateChildOptions(update: (app.ui.model2.ChildOptionsUIModel) -> app.ui.model2.ChildOptionsUIModel) {
        val model = detailsState.value.dataOrNull() ?: return
        val options = model.childOptions ?: return
        detailsState.setSuccess(model.copy(childOptions = update(options)))
    }
}
