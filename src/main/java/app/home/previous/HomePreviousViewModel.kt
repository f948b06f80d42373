/*
 * Holds the state and collaborators for the home screen's previous-lessons section, which the
 * helper coroutines and handlers read back through this view model. Reading lazyScope starts
 * observation a single time and then hands out loadingState, which begins as Loading. Lesson
 * clicks and tooltip dismissal go to handler objects built with this view model on each call.
 * Actions meant for the UI are sent on uiEvents, which is exposed as events.
 */
package app.home.previous

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.observe.CurrentContractObserver
import events.EventChannel
import events.EventFlow
import feedback.source.FeedbackSourceHolder
import feedback.source.FeedbackSourceHolderB
import feedback.source.FeedbackSourceHolderC
import app.coroutines2.SerialJob
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.lesson4.LessonClickHandler
import app.lesson4.TooltipDismissHandler
import app.ui.util.Logger2
import app.ui.util.launchWithJob
import lesson.previous.PreviousLessonUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import lesson.previous.PreviousLessonAction
import app.ui.util.UiState
import session2.SessionHolder
import app.ui.state2.EditStateHolder

class HomePreviousViewModel(
    val uiMapper: EditStateHolder,
    val repository: SessionHolder,
    val eligibility: CurrentContractObserver,
    val tooltipReader: FeedbackSourceHolderC,
    val tooltipWriter: FeedbackSourceHolderB,
    val tooltipTracker: FeedbackSourceHolder
) : ViewModel() {

    val uiEvents = EventChannel<PreviousLessonAction>()
    /**
     * Observation and lesson clicks each have their own SerialJob, so work started by one is
     * tracked apart from the other.
     */
    val observeJob = SerialJob(null)
    val lessonJob = SerialJob(null)

    val scope by lazy { viewModelScope }
    val events = EventFlow(uiEvents)

    val loadingState = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * Only the observation's error handler sets this to true, and the value it held before that
     * decides whether the tooltip gets disabled.
     */
    val tooltipVisible = atomic(false)

    /** Guards lesson clicks: a new click cancels the one still running. */
    val clickGuard get() = lessonJob

    /** The previous-lessons section; reading it starts observing the member's previous lessons. */
    val lazyScope: StateFlow<UiState> by lazy {
        launchWithJob(observeJob, Logger2::e) { StartObservingPreviousLessonsCoroutine(this@HomePreviousViewModel)() }
        loadingState.asStateFlow()
    }

    fun onLesson(lesson: PreviousLessonUIModel) = LessonClickHandler(this)(lesson)

    fun onTooltipDismissed() = TooltipDismissHandler(this)()
}
