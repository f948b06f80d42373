package invite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.evribex.ui.FriendEventListener
import app.friends.confirmation.FriendConfirmation
import app.snackbar.AppSnackbarData
import snackbar.ModalDialogState
import snackbar.SnackbarContainerState

/**
 * The friends screen's receiver of its view model's results: snackbars in [snackbarState], the
 * remove confirmation and failures in [dialogState]. One listener lives as long as the composition.
 */
@Composable
fun rememberFriendEventListener(
    snackbarState: SnackbarContainerState<AppSnackbarData>,
    dialogState: ModalDialogState<FriendConfirmation>,
): FriendEventListener {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    return remember(snackbarState, dialogState) { FriendEventListener(scope, snackbarState, context, dialogState) }
}
