/*
 * Forwards an error cause and a retry callback to the ErrorOverlay drawn inside the given box
 * scope.
 */
package app.login.webview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause

@Composable
fun ErrorStateContent(
    boxScope: BoxScope,
    cause: ErrorCause,
    onRetryClicked: () -> Unit,
    modifier: Modifier,
) {
    boxScope.ErrorOverlay(cause, onRetryClicked, modifier)
}
