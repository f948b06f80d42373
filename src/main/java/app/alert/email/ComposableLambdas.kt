/*
 * Supplies ready-made composable lambdas: a dimmed loading overlay for use inside an
 * AnimatedVisibilityScope, and three setups of the full-screen e-mail alert. All three alert
 * lambdas pass the same drawable, title, subtitle and button text to FullscreenEmailAlertContent.
 * They differ only in uiState, isEmailVerified and the close, confirm and logout actions. Each
 * lambda builds its own modal and error dialog states through the remember helpers, so no state is
 * shared between the variants.
 */
package app.alert.email

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.ThemeLocals
import app.ui.DialogDismissAction
import app.ui.compose.DismissAction
import app.ui.compose.SecondaryAction
import app.explore.series.SwitchNoOpAction
import app.errordialog.rememberGenericErrorDialogState
import snackbar.rememberModalDialogState
import uistate.DialogIcons
import uistate.UiState
import actions.PrimaryAction

object ComposableLambdas {
    /**
     * Fills the whole area with neutral1000 at half opacity and centres a spinner in primary500 on
     * top of it. The clickable modifier makes the overlay itself take every tap, so taps do not
     * reach the content beneath while it shows. Passing indication = null means no ripple is drawn
     * for those taps. The interaction source is remembered so that it stays the same across
     * recompositions.
     */
    val LoadingOverlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val interactionSource = remember { MutableInteractionSource() }
        val dims = ThemeLocals.dimensLocal.current
        val overlayColor = dims.neutral1000.copy(alpha = 0.5f)
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(overlayColor)
                .clickable(interactionSource, indication = null, onClick = SwitchNoOpAction(1))
        ) {
            // Reads dimensLocal again rather than reusing dims; both reads give the same theme
            // values.
            CircularProgressIndicator(
                color = ThemeLocals.dimensLocal.current.primary500
            )
        }
    }
    /**
     * This variant is for an unverified e-mail address, so it shows the close button and the
     * guest link.
     */
    val DefaultDialogContent: @Composable () -> Unit = {
        val dialogState = rememberModalDialogState()
        val errorDialogState = rememberGenericErrorDialogState()
        FullscreenEmailAlertContent(
            dialogState = dialogState,
            errorDialogState = errorDialogState,
            uiState = DialogIcons.iconResId(),
            drawableId = R.drawable.ic_bitmap_email_alert_dark,
            title = stringResource(R.string.dialog_save),
            subTitle = stringResource(R.string.question_alert_email_addresses),
            primaryButtonTitle = stringResource(R.string.action_allow),
            isEmailVerified = false,
            onClosePressed = DefaultCloseAction(),
            onDialogConfirmed = DefaultPrimaryAction(),
            onLogoutConfirmed = DefaultLogoutConfirmAction(),
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * This uses the same image and texts as DefaultDialogContent, but for a verified address, so
     * no close button or guest link shows; it has its own close, primary and logout actions.
     */
    val DismissibleDialogContent: @Composable () -> Unit = {
        val dialogState = rememberModalDialogState()
        val errorDialogState = rememberGenericErrorDialogState()
        FullscreenEmailAlertContent(
            dialogState = dialogState,
            errorDialogState = errorDialogState,
            uiState = DialogIcons.iconResId(),
            drawableId = R.drawable.ic_bitmap_email_alert_dark,
            title = stringResource(R.string.dialog_save),
            subTitle = stringResource(R.string.question_alert_email_addresses),
            primaryButtonTitle = stringResource(R.string.action_allow),
            isEmailVerified = true,
            onClosePressed = DismissibleCloseAction(0),
            onDialogConfirmed = DialogDismissAction(2),
            onLogoutConfirmed = DismissibleLogoutConfirmAction(0),
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * Matches DismissibleDialogContent in image, texts and isEmailVerified = true. It differs by
     * passing UiState.UiLoading as uiState instead of the DialogIcons.iconResId() result, and by
     * using DismissAction, PrimaryAction and SecondaryAction as its three callbacks.
     */
    val AltDialogContent: @Composable () -> Unit = {
        val dialogState = rememberModalDialogState()
        val errorDialogState = rememberGenericErrorDialogState()
        FullscreenEmailAlertContent(
            dialogState = dialogState,
            errorDialogState = errorDialogState,
            uiState = UiState.UiLoading,
            drawableId = R.drawable.ic_bitmap_email_alert_dark,
            title = stringResource(R.string.dialog_save),
            subTitle = stringResource(R.string.question_alert_email_addresses),
            primaryButtonTitle = stringResource(R.string.action_allow),
            isEmailVerified = true,
            onClosePressed = DismissAction(2),
            onDialogConfirmed = PrimaryAction(3),
            onLogoutConfirmed = SecondaryAction(1),
            modifier = Modifier.fillMaxSize()
        )
    }
}
