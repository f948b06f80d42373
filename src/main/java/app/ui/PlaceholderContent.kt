/*
 * Shows an error message with a retry action, centred vertically by two equal-weight spacers. When
 * a cause is given, its illustration and message resource are resolved through illustrationRes and
 * messageRes.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.errordialog.ErrorMessage
import app.errors.illustrationRes
import app.errors.messageRes
import app.error.ErrorCause
import nl.syrirel.app.R

@Composable
internal fun PlaceholderContent(
    error: ErrorCause? = null,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the closing one share the leftover height equally, which puts the
        // message in the vertical middle of the column.
        Spacer(modifier = Modifier.weight(1f))
        // Without an error the generic performance placeholder is shown
        ErrorMessage(
            iconRes = error?.let { illustrationRes(it) } ?: R.drawable.ic_exercise_placeholder,
            message = stringResource(error?.let { messageRes(it) } ?: R.string.performance_load_performance_error),
            modifier = Modifier.fillMaxWidth(),
            onRetry = onRetry,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
