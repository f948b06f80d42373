package app.performance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import errordialog.ErrorMessageWithState
import app.error.ErrorCause
import app.theme2.Spacing
import theme2.dimensLocal
import theme2.shapesLocal

@Composable
internal fun BackgroundBox(
    errorCause: ErrorCause,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    onClickRetry: (() -> Unit)? = null
) {
    // Padding before the background insets the card from the screen edges, and padding after it
    // spaces the content inside the card. The caller's modifier goes to the message, not this Box.
    Box(
        modifier = Modifier
            .padding(horizontal = Spacing.spacing16)
            .background(dimensLocal.current.cardBackground, shapesLocal.current.xLarge)
            .padding(vertical = Spacing.spacing32),
        contentAlignment = Alignment.Center
    ) {
        ErrorMessageWithState(
            errorCause = errorCause,
            modifier = modifier,
            secondaryText = secondaryText,
            onClickRetry = onClickRetry
        )
    }
}
