/*
 * Copies camera torch state into the holder: true only for TorchState.ON.
 */
package app.scanner

import androidx.camera.core.TorchState
import androidx.lifecycle.Observer

class LiveDataObserver(private val holder: TorchStateHolder) : Observer<Int> {
    override fun onChanged(state: Int) {
        holder.torchOn = state == TorchState.ON
    }
}
