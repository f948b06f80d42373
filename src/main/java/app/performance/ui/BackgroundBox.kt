/*
 * Shows an error message, with an optional retry button, inside a padded rounded card. The card's
 * colour and corner shape come from the current theme locals.
 */
package app.performance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.errordialog.ErrorMessageWithState
import app.error.ErrorCause
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
internal fun BackgroundBox(
    errorCause: ErrorCause,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    onClickRetry: (() -> Unit)? = null
) {
    // Horizontal padding comes before the background, so it sits outside the card; vertical
    // padding comes after, so it is inside it. The caller's modifier does not reach this Box.
    Box(
        modifier = Modifier
            .padding(horizontal = Spacing.spacing16)
            .background(ThemeLocals.dimensLocal.current.cardBackground, ThemeLocals.shapesLocal.current.extraLarge)
            .padding(vertical = Spacing.spacing32),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier styles only the message, and a null onClickRetry is handed on
        // unchanged as onRetry.
        ErrorMessageWithState(
            errorCause = errorCause,
            modifier = modifier,
            buttonText = secondaryText,
            onRetry = onClickRetry
        )
    }
}
