package app.scanner

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.properties.Delegates.observable

@Stable
class TorchStateHolder(
    val lifecycleOwner: LifecycleOwner
) {

    var scannerView: BarcodeScannerView? = null

    /**
     * Compose state, so composables reading torchOn recompose when the observer changes it.
     */
    var torchOn by mutableStateOf(false)

    /**
     * A single observer instance, so removeObserver detaches exactly what was registered.
     */
    val liveDataObserver = LiveDataObserver(this)

    // Replacing the live data detaches the observer from the previous one
    var latestLiveData: LiveData<Int>? by observable(null) { _, old, _ ->
        old?.removeObserver(liveDataObserver)
    }

    /** Asks for the opposite of torchOn; without a view, controller or control nothing happens. */
    fun toggleTorch() {
        scannerView?.cameraController?.cameraControl?.enableTorch(!torchOn)
    }

    /** The error dialog closed: a scanner released by its last code starts scanning again. */
    fun dismiss() {
        scannerView?.takeIf { it.cameraController == null }?.setup(lifecycleOwner)
    }
}
