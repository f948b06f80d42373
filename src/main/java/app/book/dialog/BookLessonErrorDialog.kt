/*
 * Shows the lesson-booking error dialog from a BookLessonErrorState and logs a generic pop-up
 * analytics action each time the dialog becomes visible. rememberBookLessonErrorState keeps one
 * state object for each remembered dialog state.
 */
package app.book.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.dialog2.AppAlertDialog
import app.analytics.AnalyticsScreen
import app.ui2.LocalTracker
import kotlinx.coroutines.flow.collectLatest
import snackbar.rememberModalDialogState
import ui.models.ColorTriple

@Composable
fun BookLessonErrorDialog(
    state: BookLessonErrorState,
    modifier: Modifier = Modifier,
) {
    val analytics = LocalTracker.current

    LaunchedEffect(state) {
        // snapshotFlow emits only when isVisible changes, so the action is logged once each time
        // the dialog goes from hidden to shown. The effect restarts if a different state object is
        // passed in.
        snapshotFlow { state.dialogState.isVisible }.collectLatest { visible ->
            if (visible) analytics.logAction(AnalyticsScreen.GenericPopUp)
        }
    }

    AppAlertDialog(
        modifier = modifier,
        state = state.dialogState
    )
}

@Composable
fun rememberBookLessonErrorState(): BookLessonErrorState {
    val dialogState = rememberModalDialogState<ColorTriple>()
    return remember(dialogState) {
        BookLessonErrorState(dialogState)
    }
}
