/*
 * Holds the home screen's booked-lessons state. Reading bookedLessons for the first time launches
 * observeBookedLessons in viewModelScope, which writes mapped sections into loadingState.
 * onRefresh launches refreshBookings, which wraps the remote refresh with startLoading and
 * stopLoading on refreshState. Both states are exposed read-only through asStateFlow.
 */
package app.home.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.observe.CheckedInObserver
import events.EventChannel
import events.EventFlow
import uistate.UiState
import booking2.BookingEvent
import app.coroutines2.SerialJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lesson.LessonCoordinator
import lesson.LessonStoreHolder
import booking2.BookedLessonSectionUIModel
import kotlinx.collections.immutable.ImmutableList

class HomeBookingsViewModel(
    val bookingRepository: LessonCoordinator,
    val lessonRepository: LessonStoreHolder,
    val clockSource: CheckedInObserver,
    val uiMapper: LessonBookingMapper
) : ViewModel() {
    val mutableBookings = EventChannel<BookingEvent>()
    val bookings = EventFlow(mutableBookings)
    val loadingState: MutableStateFlow<UiState<ImmutableList<BookedLessonSectionUIModel>, Throwable>> = MutableStateFlow(UiState.UiLoading)

    // Booked lessons start being observed on first access
    val bookedLessons: StateFlow<UiState<ImmutableList<BookedLessonSectionUIModel>, Throwable>> by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE there is no synchronization, so the first read is
        // expected on one thread. Later reads return the cached flow and do not launch the
        // observation again.
        startObservingBookedLessons()
        loadingState.asStateFlow()
    }

    /**
     * Starts as ListStateImpl(Unit) rather than UiLoading, unlike loadingState.
     */
    val refreshState: MutableStateFlow<UiState<Unit, Throwable>> = MutableStateFlow(UiState.ListStateImpl(Unit))
    val refreshUiState: StateFlow<UiState<Unit, Throwable>> = refreshState.asStateFlow()
    private var observeJob: Job? by SerialJob(null)

    fun onRefresh() {
        viewModelScope.launch { refreshBookings() }
    }

    private fun startObservingBookedLessons() {
        observeJob = viewModelScope.launch { observeBookedLessons() }
    }
}
