/*
 * Renders an alert dialog inside AppModalDialog, using the ColorTriple the dialog state supplies:
 * the third element becomes the headline, the first becomes body text in 60% black, and the second
 * labels a full-width confirm button. Pressing that button launches hide() on the shared state and
 * then calls onConfirm with the same triple. Dismissal is left to AppModalDialog, which receives
 * onDismiss and the dismissable flag.
 */
package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lifecycle2.textFor
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.Spacing
import app.ui.button.TextButton
import kotlinx.coroutines.launch
import snackbar.ModalDialogState
import ui.models.ColorTriple

@Composable
fun <T : ColorTriple> AppAlertDialog(
    state: ModalDialogState<T>,
    modifier: Modifier = Modifier,
    onConfirm: ((T) -> Unit)? = null,
    onDismiss: ((T) -> Unit)? = null,
    dismissable: Boolean = true,
) {

    // Remembered across recompositions so the button's click handler can start the suspending
    // hide() call.
    val scope = rememberCoroutineScope()

    // onConfirm is not passed here; only the button below uses it, so confirming runs only through
    // that button.
    AppModalDialog(
        modifier = modifier,
        state = state,
        dismissible = dismissable,
        onDismiss = onDismiss
    )
    { colorTriple ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.spacing24),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = textFor(colorTriple.third),
                style = LocalTypography.current.headline5,
            )

            Text(
                text = textFor(colorTriple.first),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black.copy(alpha = 0.6F),
                style = LocalTypography.current.body1,
            )


            // launch returns at once, so onConfirm runs without waiting for hide() to complete;
            // code in onConfirm must not assume the dialog is already hidden.
            TextButton(
                text = textFor(colorTriple.second),
                onClick = {
                    scope.launch { state.hide() }
                    onConfirm?.invoke(colorTriple)
                },
                modifier = Modifier.fillMaxWidth()
            )

        }


    }
}
