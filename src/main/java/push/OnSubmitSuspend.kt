/*
 * Runs on the view model when settings are submitted. It reads the current UI state, turns the
 * settings model into PushSettings and saves it. It then raises the loading flag and shows the
 * dialog or asks for permission, depending on whether notifications are active.
 */
package push

import app.push2.PushSettings
import uistate.UiState
import ui.push.PushDialogAction
import ui.push.PushPermissionAction
import ui.push.PushSettingsUiModel

suspend fun PushPermissionsViewModel.onSubmitSuspend() {
    val value = uiStateFlow.value
    // Loading and error states are passed through unchanged and end the submit below.
    val settingsState: UiState<*, *> = when (value) {
        is UiState.UiLoading, is UiState.UiError<*> -> value
        is UiState.ListStateImpl<*> -> {
            // The cast throws ClassCastException if the list data is not a PushSettingsUiModel.
            val model = value.data as PushSettingsUiModel
            UiState.ListStateImpl(
                PushSettings(
                    model.receiveRecentsPush,
                    model.receiveBookingsPush,
                    model.receiveNewsPush
                )
            )
        }
    }

    if (settingsState !is UiState.ListStateImpl<*>) return

    // The save happens before loading is set. If it throws, the flag stays unchanged.
    repository.repository.saveSession(settingsState.data as PushSettings)
    loading.setTrue()
    // If notifications are active, the dialog is dismissed. Otherwise the screen is told to ask
    // for push permission.
    if (notifications.repository.isActive()) {
        events.send(PushDialogAction.Dismiss)
    } else {
        uiEvents.send(PushPermissionAction.RequestPushPermission)
    }
}
