/*
 * Holds composable lambdas for previews: one draws nothing, the other renders
 * NotificationSheetLayout with a fixed push-settings model and a sheet that starts expanded.
 */
package app.notifications.sheet

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.push.PushSettingsUiModel
import uistate.UiState

private object PreviewLambdas {
    val emptyContentLambda: @Composable () -> Unit = {}
    /**
     * remember keeps one list state across recompositions; BooleanOrCloseAction(0) only casts its
     * argument to Boolean, so that callback has no effect.
     */
    val sheetContentLambda: @Composable () -> Unit = {
        val listContentState = remember { UiState.ListStateImpl(PushSettingsUiModel(false, true, false)) }
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
        NotificationSheetLayout(
            listContentState, sheetState, {},
            {}, BooleanOrCloseAction(0), {},
            {}
        )
    }
}
