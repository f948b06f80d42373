package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause

class CardsErrorContent(
    val cause: ErrorCause,
    val onRetryClick: () -> Unit,
    val modifier: Modifier,
) {
    /**
     * ErrorBox takes the retry callback first and the cause second.
     */
    val invoke: @Composable () -> Unit
        get() = {
            ErrorBox(onRetryClick, cause, modifier)
        }
}
