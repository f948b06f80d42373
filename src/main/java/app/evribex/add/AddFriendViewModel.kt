/*
 * Holds the add-friend screen's state and handles its two user actions. onSubmit passes
 * submitAction to pendingJob.runExclusive; submitAction sets formState to loading and then either
 * goes back to idle on invalid input or calls the remote source and sends a success event. Any
 * other exception thrown is stored as an error state. onClose only sends a CancelDispatcher event.
 */
package app.evribex.add

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import uistate.setError
import events.EventChannel2
import app.coroutines2.SerialJob
import app.flow4.MutableFlow
import app.flow4.MutableFlows
import app.flow4.asState
import app.livedata.UiState
import app.data.source.AccountSourceHolder
import app.data.source.ProfileSourceHolder
import validation.EmailValidator
import validation.NamePattern
import friend.AddFriendArgs

@StabilityInferred(parameters = 0)
class AddFriendViewModel(
    validateEmail: EmailValidator,
    validateName: NamePattern,
    textProvider: TextProvider,
    val createFriendUseCase: ProfileSourceHolder,
    val updateFriendUseCase: AccountSourceHolder,
    val args: AddFriendArgs,
) : ViewModel() {

    private val pendingJob = SerialJob()
    /**
     * Starts in IdleState; submitAction switches it to loading and back to idle.
     */
    val formState: MutableFlow<UiState> = MutableFlows.of(UiState.IdleState)
    val state = formState.asState()
    val events = EventChannel2<EventReceiver>()

    /**
     * Lazy, so the form that FormFactory builds from args.name and viewModelScope is created only
     * on first use.
     */
    val uiState: Lazy<AddFriendForm> =
        lazy(FormFactory(
            textProvider = textProvider,
            viewModel = this,
            validateEmail = validateEmail,
            validateName = validateName,
        ))

    /** Validates and sends the form; a failed request shows the error dialog. */
    fun onSubmit() {
        viewModelScope.launch {
            try {
                pendingJob.runExclusive { submitAction(this@AddFriendViewModel) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still ends and is never shown as an
                // error.
                throw e
            } catch (e: Throwable) {
                formState.setError(e)
            }
        }
    }

    /** Leaves the form without sending it. */
    fun onClose() {
        events.send(CancelDispatcher())
    }
}
