/*
 * Holds a torch state and a modifier so that Content can later render TorchButton with them
 * unchanged.
 */
package qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scanner.TorchStateHolder

class CameraPreviewContent(
    private val cameraScannerState: TorchStateHolder,
    private val modifier: Modifier,

    ) {
    @Composable
    fun Content( ) {
        TorchButton(cameraScannerState, modifier)
    }

}
