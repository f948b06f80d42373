/*
 * Hosts a BarcodeScannerView in Compose, sends detected codes to the latest onQRCode, and feeds
 * torch state into the TorchStateHolder. The factory resets torchOn, registers the holder's
 * observer on each new torch LiveData, and gives the holder the view before setup runs. onReset
 * sets a reused view up again. onRelease releases it and clears latestLiveData, which removes the
 * observer.
 */
package app.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import qrcode.QrCodeUIModel

@Composable
fun QRScanner(
    onQRCode: (QrCodeUIModel) -> Unit,
    state: TorchStateHolder,
    modifier: Modifier = Modifier
) {
    // Lets the lambda made once in the factory call the onQRCode from the latest recomposition.
    val currentOnQRCode by rememberUpdatedState(onQRCode)
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(
        factory = { context ->
            BarcodeScannerView(context).apply {
                this.onQRCode = { currentOnQRCode(it) }
                onTorchStateLiveData = {
                    state.torchOn = false
                    state.latestLiveData = it
                    it.observe(state.lifecycleOwner, state.liveDataObserver)
                }
                state.scannerView = this@apply
                setup(lifecycleOwner = lifecycleOwner)
            }
        },
        modifier = modifier,
        onReset = { barcodeScannerView ->
            barcodeScannerView.setup(lifecycleOwner = lifecycleOwner)
        },
        onRelease = {
            it.release()
            state.latestLiveData = null
        },
        update = {
            it.onQRCode = { qrCode -> currentOnQRCode(qrCode) }
        }
    )
}
