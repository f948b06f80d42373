/*
 * Shows an error cause's icon and message in a modal dialog with an OK button. A caller remembers
 * a GenericErrorDialogState and calls its suspending showError with a cause. The dialog content
 * receives that same cause and uses it to pick both the icon and the text. OK runs onDismiss with
 * the cause, then launches hide on the composable's coroutine scope.
 */
package app.errordialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog2.AppModalDialog
import app.error.ErrorCause
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import kotlinx.coroutines.launch
import nl.syrirel.app.R
import snackbar.ModalDialogState
import snackbar.rememberModalDialogState

/**
 * The dialog state of the generic error dialog: shows the message for an error cause.
 */
@Stable
class GenericErrorDialogState(internal val dialogState: ModalDialogState<ErrorCause>) {
    /**
     * The cause given here is the value the content lambda in GenericErrorDialog receives, so it
     * decides both the icon and the message.
     */
    suspend fun showError(cause: ErrorCause) = dialogState.show(cause)

    suspend fun hide() = dialogState.hide()
}

@Composable
fun rememberGenericErrorDialogState(): GenericErrorDialogState {
    val dialogState = rememberModalDialogState<ErrorCause>()
    // Keyed on dialogState, so the wrapper is built again only when rememberModalDialogState hands
    // back a different state object.
    return remember(dialogState) { GenericErrorDialogState(dialogState) }
}

/**
 * The error cause's icon and message with an OK button that closes the dialog.
 */
@Composable
fun GenericErrorDialog(
    modelState: GenericErrorDialogState,
    modifier: Modifier = Modifier,
    onDismiss: ((ErrorCause) -> Unit)? = null,
) {
    // hide suspends, so the OK click needs this scope to call it; the scope is cancelled once the
    // dialog leaves composition.
    val scope = rememberCoroutineScope()
    AppModalDialog(state = modelState.dialogState, modifier = modifier, onDismiss = onDismiss) { cause ->
        Column(
            modifier = Modifier.fillMaxWidth().padding(Spacing.spacing24),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(cause.getStatusIconRes()), contentDescription = null)
            Text(
                text = stringResource(cause.getStatusTextRes()),
                modifier = Modifier.fillMaxWidth(),
                style = ThemeLocals.typographyLocal.current.body1,
            )
            // onDismiss runs synchronously before hide is even launched, so the caller gets the
            // cause first.
            TextButtonDefault(
                text = stringResource(R.string.ok),
                onClick = {
                    onDismiss?.invoke(cause)
                    scope.launch { modelState.hide() }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
