package app.viewmodel4

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import app.source.holder.LessonSourceHolder
import events.EventChannel
import events.EventFlow
import events.PermissionEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
class ScreenViewModel(
    val repository: LessonSourceHolder,
    val actions: ActionHandler
) : ViewModel() {

    /**
     * Kept private so collectors only see the wrapped events below.
     */
    private val mutableEvents = EventChannel<PermissionEvent>()
    val events = EventFlow(mutableEvents)

    /**
     * True while Google Fit is not connected yet (activity recognition and the Fit scopes of the
     * signed-in account not both granted), so asking goes on to the Google Fit sign-in; only this
     * class can change it. Callers get a read-only view.
     */
    private val mutableLoading = MutableStateFlow(!repository.source.isBlocked())
    val loading = mutableLoading.asStateFlow()

    fun onAskPermission() = mutableEvents.send(PermissionEvent.AskPermission)

    fun onDismiss() = actions.onDismissClick()

    fun onSettings() = actions.onSettingsClick()

    fun onPrivacyPolicy() = actions.onPrivacyPolicyClick()

    /** Reads the Google Fit connection again, e.g. after the Google sign-in answered. */
    fun refresh() {
        mutableLoading.value = !repository.source.isBlocked()
    }
}
