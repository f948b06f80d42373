/*
 * Books, updates and cancels lessons, and reports each outcome to the UI through two channels:
 * one-shot effects sent on a private event channel and exposed as eventStream, and loading or
 * error status held in a state flow exposed as uiScope. Both public actions run their work inside
 * taskRunner.runExclusive and send every failure to handleError. The success path calls
 * startLoading, invokes a repository, sends a ShowResult effect, then calls stopLoading. Result
 * variants depend on whether calendar sync is enabled in bookingContext.
 */
package booking

import app.coroutines2.SerialJob
import app.effects.BookingActionResult
import app.effects.UiEffect
import app.ui.state.setError
import events.EventChannel
import events.EventFlow
import uistate.UiState
import uistate.startLoading
import uistate.stopLoading
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Logger
import app.settings.AppSessionState
import app.settings.BookingContextHolder
import app.ui.text.UiText
import app.ui.model2.BookErrorDialogContent
import kotlinx.coroutines.flow.MutableStateFlow
import lesson.BookLesson
import lesson.CancelLesson
import lesson.UpdateLesson
import nl.syrirel.domain.lesson.error.AddToCalendarException
import nl.syrirel.domain.lesson.error.BookingError
import nl.syrirel.domain.lesson.error.RemoveFromCalendarException
import app.error.RemoteError

class LessonBookingHandler(private val bookingRepository: BookLesson, private val cancellationRepository: CancelLesson, private val calendarRepository: UpdateLesson, private val sessionState: AppSessionState, private val bookingContext: BookingContextHolder) {
    /**
     * Effects sent here reach collectors only through eventStream.
     */
    private val events = EventChannel<UiEffect>()
    val eventStream: EventFlow<UiEffect> = EventFlow(events)

    /**
     * Starts as ListStateImpl(Unit) and is later changed only by startLoading, stopLoading and
     * setError.
     */
    private val scope = MutableStateFlow<UiState<Unit, Throwable>>(UiState.ListStateImpl(Unit))
    val uiScope = scope.asStateFlow()

    private val taskRunner = SerialJob(null)

    /**
     * cta becomes isBooking in the dialog: bookLesson passes true and submitCancellation passes
     * false.
     */
    private fun handleError(error: Throwable, cta: Boolean) {
        Logger.logError(error)
        scope.setError(error)
        // Calendar failures become a result effect rather than a dialog.
        val errorEffect: UiEffect = when (error) {
            is AddToCalendarException -> UiEffect.ShowResult(
                BookingActionResult.AddToCalendarFailed
            )

            is RemoveFromCalendarException -> UiEffect.ShowResult(
                BookingActionResult.RemoveFromCalendarFailed
            )

            else -> {
                // A BookingError is unwrapped to its cause, so a RemoteError wrapped inside it
                // still supplies server text.
                val original = if (error is BookingError) error.cause else error
                val remote = original as? RemoteError
                val errorMessage = remote?.errorContentDetails
                // Server text is used only for a RemoteError with a body; a missing description
                // falls back to the backend message.
                val content = if (remote != null && errorMessage != null) {
                    BookErrorDialogContent(
                        isBooking = cta,
                        title = errorMessage.title?.let { UiText.Raw(it) },
                        body = errorMessage.body?.let { UiText.Raw(it) }
                            ?: remote.backendMessage?.let { UiText.Raw(it) },
                        button = errorMessage.buttonText?.let { UiText.Raw(it) },
                    )
                } else {
                    // Without server details, the dialog keeps only the isBooking flag, and title,
                    // body and button stay null.
                    BookErrorDialogContent(
                        isBooking = cta,
                        title = null,
                        body = null,
                        button = null,
                    )
                }
                UiEffect.ShowErrorDialog(content)
            }
        }
        // Sent after scope.setError, so the state already holds the error when the effect is
        // emitted.
        events.send(errorEffect)
    }

    /**
     * When externalCalendarId is non-null, calendarRepository is called and participantIds is
     * ignored; otherwise bookingRepository gets both ids.
     */
    private suspend fun startLessonBooking(bookingId: String, participantIds: List<Int>?, externalCalendarId: String?) {
        scope.startLoading()
        if (externalCalendarId != null) {
            calendarRepository.invoke(externalCalendarId, bookingId)
        } else {
            bookingRepository.invoke(bookingId, participantIds)
        }
        // Example: externalCalendarId "x" with sync enabled gives UpdatedWithCalendar, while null
        // with sync disabled gives Booked.
        val result = if (externalCalendarId != null && bookingContext.repository.isCalendarSyncEnabled()) {
            BookingActionResult.UpdatedWithCalendar
        } else if (externalCalendarId != null) {
            BookingActionResult.Updated
        } else if (bookingContext.repository.isCalendarSyncEnabled()) {
            BookingActionResult.BookedWithCalendar
        } else {
            BookingActionResult.Booked
        }
        events.send(UiEffect.ShowResult(result))
        // Reached only if the repository call and send do not throw; on failure, handleError sets
        // the error state instead.
        scope.stopLoading()
    }

    private suspend fun startLessonCancellation(bookingId: String) {
        scope.startLoading()
        cancellationRepository.invoke(bookingId)
        // The result checks bookingContext, whereas bookLesson's permission check reads
        // sessionState.
        val result = if (bookingContext.repository.isCalendarSyncEnabled()) BookingActionResult.CancelledWithCalendar else BookingActionResult.Cancelled
        events.send(UiEffect.ShowResult(result))
        scope.stopLoading()
    }

    /**
     * replacedLessonId is passed as externalCalendarId, so a replacement goes down the update
     * branch.
     */
    suspend fun bookLesson(id: String, childrenAges: List<Int>? = null, replacedLessonId: String? = null) =
        taskRunner.runExclusive {
            try {
                val context = sessionState.repository
                // Calendar sync is neither enabled nor declined yet: ask before booking.
                if (!context.isCalendarSyncDeclined() && !context.isCalendarSyncEnabled()) {
                    events.send(UiEffect.ShowCalendarPermissionScreen)
                    // Returns before startLoading, so no booking happens and uiScope is left
                    // unchanged in this call.
                    return@runExclusive
                }
                startLessonBooking(id, childrenAges, replacedLessonId)
            } catch (error: Throwable) {
                handleError(error, true)
            }
        }

    suspend fun submitCancellation(id: String) =
        taskRunner.runExclusive {
            try {
                startLessonCancellation(id)
            } catch (error: Throwable) {
                handleError(error, false)
            }
        }
}
