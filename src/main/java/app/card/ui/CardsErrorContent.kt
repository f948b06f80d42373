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
     * ErrorBox takes the cause first and the retry callback second.
     */
    val invoke: @Composable () -> Unit
        get() = {
            ErrorBox(cause, onRetryClick, modifier)
        }
}
