/*
 * Bundles the dialog state, four callbacks and modifier that SyncOverviewContent takes, so a
 * caller can keep them as one object. Invoking it inside composition later emits
 * SyncOverviewContent, with each field forwarded by name and unchanged.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import snackbar.ModalDialogState

@Composable
operator fun PermissionDialogStateLambda.invoke() {
    SyncOverviewContent(
        onDialogAccept = onDialogAccept,
        onAskPermission = onAskPermission,
        onDismiss = onDismiss,
        onPrivacyPolicy = onPrivacyPolicy,
        dialogState = dialogState,
        modifier = modifier
    )
}

// Captured arguments used to recompose SyncOverviewContent.
class PermissionDialogStateLambda(
    val dialogState: ModalDialogState,
    val onAskPermission: () -> Unit,
    val onDismiss: () -> Unit,
    val onDialogAccept: () -> Unit,
    val onPrivacyPolicy: () -> Unit,
    val modifier: Modifier,
)
