/*
 * Wraps the library ModalDialog in app theme values, so every dialog built through it gets the
 * theme's dialog shape and the dimens local's dialog entry as its container colour.
 */
package app.dialog2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals
import snackbar.ModalDialog
import snackbar.ModalDialogState

/**
 * The dismissible flag is passed on as the library's enabled parameter.
 */
@Suppress("unused")
@Composable
fun <T> AppModalDialog(
    state: ModalDialogState<T>,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
    onDismiss: ((T) -> Unit)? = null,
    content: @Composable BoxScope.(T) -> Unit
) = ModalDialog(
    state = state,
    modifier = modifier,
    enabled = dismissible,
    shape = ThemeLocals.shapesLocal.current.dialog,
    containerColor = ThemeLocals.dimensLocal.current.dialog,
    onDismiss = onDismiss,
    content = content
)
