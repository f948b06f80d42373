/*
 * Maps each sheet state to what is drawn. The callbacks are kept as fields, so one object can be
 * invoked with whichever state it is given.
 */
package app.notifications.sheet

import androidx.compose.runtime.Composable
import app.error.ErrorCause
import ui.push.PushSettingsUiModel
import uistate.UiState

class SheetLayoutContent(
    val onRetry: () -> Unit,
    val onSwitchRecents: (Boolean) -> Unit,
    val onSwitchBookings: (Boolean) -> Unit,
    val onSwitchNews: (Boolean) -> Unit,
    val onSubmit: () -> Unit
) {
    @Composable
    operator fun invoke(uiState: UiState<PushSettingsUiModel, ErrorCause>) {
        // An error calls onRetry at once and draws nothing, and loading draws nothing. A list
        // state draws its data. Any other subtype also draws nothing, because this when is a
        // statement.
        when (uiState) {
            is UiState.UiError -> onRetry()
            is UiState.UiLoading -> Unit
            is UiState.ListStateImpl -> NotificationSheetContent(
                pushSettings = uiState.data,
                onSwitchRecents = onSwitchRecents,
                onSwitchBookings = onSwitchBookings,
                onSwitchNews = onSwitchNews,
                onSubmit = onSubmit
            )
        }
    }
}
