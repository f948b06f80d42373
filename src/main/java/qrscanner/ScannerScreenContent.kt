/*
 * Captures every input of ScannerScreen (close, QR and permission callbacks, scan UI state, torch
 * state, error dialog state and modifier) so that Content can render it later.
 */
package qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scanner.TorchStateHolder
import qrcode.QrCodeUIModel
import qrcode.ScanStatus
import ui.models.ColorTriple
import snackbar.ModalDialogState
import uistate.UiState

class ScannerScreenContent(
    private val onClose: () -> Unit,
    private val onQRCode: (QrCodeUIModel) -> Unit,
    private val onChangePermission: () -> Unit,
    private val state: UiState<Unit, ScanStatus>,
    private val cameraScannerState: TorchStateHolder,
    private val errorDialogState: ModalDialogState<ColorTriple>,
    private val modifier: Modifier
,

    ) {
    @Composable
    fun Content( ) {
        // The arguments are positional, so this order must match ScannerScreen's parameter list.
        ScannerScreen(
            onClose, onQRCode, onChangePermission, state, cameraScannerState, errorDialogState,
            modifier,
        )
    }

}
