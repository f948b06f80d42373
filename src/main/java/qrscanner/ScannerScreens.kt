/*
 * Builds the QR scanner screen in Jetpack Compose: a toolbar above an area that crossfades between
 * a live camera panel and an error message, with a loading overlay and an alert dialog stacked on
 * top. ScannerScreen takes a UiState, and its error value (a ScanStatus) picks the branch: null
 * shows ScannerPanel, and non-null shows StateMessage. ScannerPanel hosts QRScanner and a
 * TorchButton that share one TorchStateHolder, so the camera and the torch control act on the same
 * object. Close, retry and scanned codes are passed up through callbacks, and these functions keep
 * no state of their own.
 */
package qrscanner

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.syrirel.R

import app.dialog2.AppAlertDialog
import app.scanner.QRScanner
import app.scanner.TorchStateHolder
import app.composables.StaticToolbar
import uistate.UiState
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButton
import qrcode.QrCodeUIModel
import qrcode.ScanStatus
import snackbar.ModalDialogState
import ui.models.ColorTriple

/**
 * Shows a message and one button chosen by status. Both `when` expressions list NoPermission and
 * CameraError with no else branch, so a new ScanStatus case must be added to each of them for this
 * to compile.
 */
@Composable
fun StateMessage(onRetry: () -> Unit, status: ScanStatus, modifier: Modifier = Modifier) {
    Column(
        modifier                = modifier.fillMaxSize().padding(Spacing.spacing16),
        verticalArrangement     = Arrangement.Center,
        horizontalAlignment     = Alignment.Start
    ) {
        Text(
            text                = stringResource(when (status) {
                ScanStatus.NoPermission -> R.string.no_camera_permission_message
                ScanStatus.CameraError  -> R.string.something_went_wrong_try_again
            }),
            modifier            = Modifier.fillMaxWidth(),
            color               = ThemeLocals.dimensLocal.current.contentColor,
            style               = ThemeLocals.typographyLocal.current.bodyStyle
        )

        Spacer(Modifier.height(Spacing.spacing24))

        // The two labels differ, but both statuses call the same onRetry, so the caller must act
        // on the status it passed in.
        TextButton(
            text                = stringResource(when (status) {
                ScanStatus.NoPermission -> R.string.manage_settings
                ScanStatus.CameraError  -> R.string.dialog_default_confirm_button
            }),
            onClick             = onRetry,
            modifier            = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The overlay is shown only while state is UiLoading. It fades in and out using the slowest motion
 * duration, and its content is the shared lambda from ScannerComposables.
 */
@Composable
fun AnimatedOverlay(state: UiState<Unit, ScanStatus>, modifier: Modifier = Modifier) {
    AnimatedVisibility(
        visible     = state is UiState.UiLoading,
        modifier    = modifier,
        enter       = fadeIn(MotionTokens.createTween(MotionTokens.slowestDuration)),
        exit        = fadeOut(MotionTokens.createTween(MotionTokens.slowestDuration)),
        content     = ScannerComposables.loadingIndicatorLambda
    )
}

@Composable
fun ScannerPanel(
    onQRCode: (QrCodeUIModel) -> Unit, cameraScannerState: TorchStateHolder, modifier: Modifier = Modifier
) {
    Column(
        modifier                = modifier.fillMaxSize(),
        verticalArrangement     = Arrangement.Top,
        horizontalAlignment     = Alignment.CenterHorizontally
    ) {
        // One padding value insets both the title and the scanner horizontally, so their edges
        // line up.
        val padding = Spacing.spacing16
        Text(
            text                = stringResource(id = R.string.scan_qr_msg),
            modifier            = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding)
                .padding(top = padding, bottom = Spacing.spacing24),
            color               = ThemeLocals.dimensLocal.current.contentColor,
            textAlign           = TextAlign.Center,
            style               = ThemeLocals.typographyLocal.current.titleStyle,
        )

        // weight(1f) gives the scanner all the height left after the title and the torch button.
        // clip comes before border, so the preview is cut to the lg shape and the 5dp border
        // follows that same outline.
        QRScanner(
            onQRCode            = onQRCode,
            state               = cameraScannerState,
            modifier            = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = padding)
                .clip(ThemeLocals.shapesLocal.current.lg)
                .border(5.dp, ThemeLocals.dimensLocal.current.contentColor, ThemeLocals.shapesLocal.current.lg),
        )

        TorchButton(cameraScannerState)
    }
}

@Composable
fun ScannerScreen(
    onClose         : () -> Unit,
    onQRCode        : (QrCodeUIModel) -> Unit,
    onRetry         : () -> Unit,
    state           : UiState<Unit, ScanStatus>,
    cameraScannerState  : TorchStateHolder,
    errorDialogState    : ModalDialogState<ColorTriple>,
    modifier        : Modifier = Modifier
) {
    // Children of the Box draw in order, so the overlay and the dialog sit above the toolbar and
    // content column.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize makes the column take the Box's size without taking part in measuring
        // the Box.
        Column(
            modifier                = Modifier.matchParentSize(),
            verticalArrangement     = Arrangement.Top,
            horizontalAlignment     = Alignment.CenterHorizontally
        ) {
            StaticToolbar(true, onClose, Modifier.fillMaxWidth(), Color.Transparent, true)
            // The crossfade is keyed on errorOrNull(). For example, when the state moves from a
            // NoPermission error to a state with no error, StateMessage fades into ScannerPanel
            // over the medium duration.
            Crossfade(
                targetState         = state.errorOrNull(),
                modifier            = Modifier.weight(1f),
                animationSpec       = MotionTokens.createTween(MotionTokens.mediumDuration),
                label               = "State Crossfade",
                content             = { scanStatus -> if (scanStatus != null) StateMessage(onRetry, scanStatus) else ScannerPanel(onQRCode, cameraScannerState) }
            )
        }
        AnimatedOverlay(state, modifier = Modifier.align(Alignment.Center))
        // Confirming and dismissing both call dismiss() on the torch state holder, so either way
        // of closing the dialog runs the same step.
        AppAlertDialog(
            state           = errorDialogState,
            modifier        = Modifier.align(Alignment.Center),
            onConfirm       = { cameraScannerState.dismiss() },
            onDismiss       = { cameraScannerState.dismiss() },
        )
    }
}

@Composable
fun TorchButton(cameraScannerState: TorchStateHolder, modifier: Modifier = Modifier) {
    // Each tap calls toggleTorch. The icon below follows torchOn, so it changes only after the
    // holder's state changes. navigationBarsPadding keeps the button clear of the system
    // navigation bar.
    IconButton(
        onClick             = cameraScannerState::toggleTorch,
        modifier            = modifier
            .padding(top = Spacing.spacing28, bottom = Spacing.spacing40)
            .navigationBarsPadding(),
        content             = {
            AnimatedContent(
                targetState     = cameraScannerState.torchOn,
                transitionSpec  = { fadeIn() togetherWith fadeOut() },
                label           = "Torch Icon Crossfade",
                content         = ScannerComposables.toggleIconLambda,
            )
        },
    )
}
