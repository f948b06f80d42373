/*
 * Holds onboarding screen state and completion events. The first read of sideEffects starts the
 * fetch, which moves state from Loading to the screen list, or to the fallback in handleError.
 * Skip and done both emit Completed.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.domain.profile.FlowProvider
import events.EventChannel
import events.EventFlow
import app.onboarding.choice.OnboardingEvent
import app.ui.dialog.UiState
import app.ui.util.launchWithJob
import feedback.source.FlagWriter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingViewModel(
    val onboardingSource: FlowProvider,
    val preferences: FlagWriter,
) : ViewModel() {

    val state = MutableStateFlow<UiState>(UiState.Loading)
    val sideEffects = lazy {
        // lifecycleHelper is declared below, but this lazy block reads it only on first access,
        // after construction.
        launchWithJob(lifecycleHelper, onError = this::handleError,
            block = { startFetchingOnboarding() })
        (state.asStateFlow())
    }
    val eventSource = EventChannel<OnboardingEvent>()
    val eventChannel = EventFlow(eventSource)
    val lifecycleHelper = SerialJob(null)

    fun onSkip() {
        eventSource.send(OnboardingEvent.Completed)
    }

    fun onDone() {
        eventSource.send(OnboardingEvent.Completed)
    }
}
