/*
 * Captures PermissionDialog's three callbacks and its modifier in one object, and invoking it
 * during composition forwards each stored value to PermissionDialog unchanged.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
operator fun PermissionDialogLambda.invoke() {
    PermissionDialog(
        modifier = modifier,
        onAskPermission = onAskPermission,
        onDismiss = onDismiss,
        onPrivacyPolicy = onPrivacyPolicy
    )
}

// Captured arguments used to recompose PermissionDialog.
class PermissionDialogLambda(
    val onAskPermission: () -> Unit,
    val onDismiss: () -> Unit,
    val onPrivacyPolicy: () -> Unit,
    val modifier: Modifier,
)
