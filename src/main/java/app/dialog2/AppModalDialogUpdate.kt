/*
 * Holds the settings of a confirm/deny dialog and, when invoked as a function from composable
 * code, forwards all of them unchanged to ConfirmDenyDialog.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsScreen
import snackbar.ModalDialogState
import ui.models.ColorQuad

class AppModalDialogUpdate<T : ColorQuad>(
    private val state: ModalDialogState<T>,
    private val modifier: Modifier,
    private val onDismiss: ((T) -> Unit)?,
    private val onConfirm: ((T) -> Unit)?,
    private val onSecondary: ((T) -> Unit)?,
    private val dismissable: Boolean,
    private val extra: AnalyticsScreen?,
) {
    /**
     * Constructing the class composes nothing; the dialog appears only where this operator is
     * called during composition.
     */
    @Composable
    operator  fun invoke() {
        ConfirmDenyDialog(
            state = state,
            modifier = modifier,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onSecondary = onSecondary,
            dismissable = dismissable,
            extra = extra
        )
    }

}
