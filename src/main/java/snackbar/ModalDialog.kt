/*
 * Shows a Compose dialog whose visibility and payload come from a ModalDialogState, and keeps one
 * such state across recompositions. The dialog is composed only while state.isVisible is true. Its
 * body draws content with the current payload, inside a full-width box that carries the given
 * background colour and shape. Back press and outside clicks can dismiss it only when enabled is
 * true. A dismiss request first passes the payload to onDismiss and then hides the state in a
 * coroutine.
 */
package snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch

@Composable
fun <T> ModalDialog(
    state: ModalDialogState<T>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = SnackbarDefaults.shape,
    containerColor: Color = SnackbarDefaults.color,
    onDismiss: ((T) -> Unit)? = null,
    content: @Composable BoxScope.(T) -> Unit
) {
    // This scope belongs to the composition, so a pending hide is cancelled if ModalDialog leaves
    // the composition.
    val scope = rememberCoroutineScope()
    if (state.isVisible) {
        Dialog(
            onDismissRequest = {
                state.content?.let { onDismiss?.invoke(it) }
                scope.launch { state.hide() }
            },
            properties = DialogProperties(
                dismissOnBackPress = enabled,
                dismissOnClickOutside = enabled
            ),
            content = {
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(containerColor, shape),
                    contentAlignment = Alignment.TopStart
                ) {
                    // When the payload is null, the box is drawn empty and content is not called.
                    state.content?.let {
                        content.invoke(this, it)
                    }
                }
            }
        )
    }
}

@Composable
fun <T> rememberModalDialogState(): ModalDialogState<T> {
    // remember keeps the same state object for this call site across recompositions.
    return remember { ModalDialogState<T>(300L) }
}
