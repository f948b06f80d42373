/*
 * Renders a centred column of icon, title, message and retry button for an ErrorCause. It maps the
 * cause to resource ids and feeds each id to a Crossfade whose content comes from ErrorLambdas.
 * When the cause changes on a screen already shown, only the parts whose id changes fade, all
 * using the same tween from createTween.
 */
package app.error.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ErrorCause
import app.theme2.Spacing
import app.theme2.MotionTokens.createTween
import nl.syrirel.app.R
import app.ui.button.TextButton

/**
 * Error screen that displays an error message and a button to retry the operation.
 *
 * @param cause The cause of the error.
 * @param onRetry The action to be performed when the user presses the retry button.
 * @param modifier The [Modifier] to be applied to the error screen.
 */
@Composable
fun ErrorScreen(cause: ErrorCause, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The else branch sends every cause but Connectivity to the generic icon, including any
        // cause added later. So switching between TimeOut, Server and Unknown leaves the icon
        // still, with no fade.
        val imageAnimationState = when (cause) {
            ErrorCause.Connectivity -> R.drawable.ic_connection_error
            else -> R.drawable.ic_generic_error
        }
        Crossfade(
            targetState = imageAnimationState,
            animationSpec = createTween(),
            label = "Icon Crossfade",
            content = ErrorLambdas.iconContent,
        )

        // This when has no else, so it must list every ErrorCause. Each cause has its own title,
        // which is the only part that fades when moving from TimeOut to Connectivity.
        val titleState = when (cause) {
            ErrorCause.TimeOut -> R.string.error_opps_time_out
            ErrorCause.Connectivity -> R.string.error_opps_connectivity
            ErrorCause.Server -> R.string.error_opps_server
            ErrorCause.Unknown -> R.string.error_opps_unknown
        }
        Crossfade(
            targetState = titleState,
            modifier = Modifier.padding(top = Spacing.spacing16),
            animationSpec = createTween(),
            label = "Message Crossfade",
            content = ErrorLambdas.titleContent,
        )


        // TimeOut and Connectivity share the connectivity message, so their message id is equal
        // and this Crossfade does not animate between them.
        val messageState = when (cause) {
            ErrorCause.TimeOut, ErrorCause.Connectivity -> R.string.error_connectivity_message
            ErrorCause.Server -> R.string.error_server_message
            ErrorCause.Unknown -> R.string.error_unknown_message
        }
        Crossfade(
            targetState = messageState,
            modifier = Modifier.padding(top = Spacing.spacing6),
            animationSpec = createTween(),
            label = "Message Crossfade",
            content = ErrorLambdas.messageContent,
        )
        // The button text is not crossfaded since it is the same for every cause; onRetry is
        // passed through unchanged.
        TextButton(
            text = stringResource(R.string.error_action_retry),
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing24),
        )
    }
}
