/*
 * Packs three no-argument actions into one function object chosen by variant, with the untyped
 * target cast to whatever that action needs.
 */
package qrscanner

import androidx.lifecycle.viewModelScope
import app.events.trigger
import app.scanner.TorchStateHolder
import app.ui.util.asyncOn
import explore.series.details.ExploreSeriesDetailsViewModel
import monitoring.Logger2

// variant 0 toggles the torch, 1 runs an optional callback, any other reloads the series
class ScannerCallbacks (private val variant: Int,
    private val target: Any?,
): () -> Any? {
    override fun invoke(): Any? {
        return when(variant ) {
            0 ->{
                val torchStateHolder = target as TorchStateHolder
                // Requests the opposite of the current torchOn value. A null anywhere in the
                // scannerView chain skips the request, and torchOn itself is not changed here.
                torchStateHolder.scannerView?.cameraController?.cameraControl?.enableTorch(
                    !torchStateHolder.torchOn.value,
                )
                Unit

            }
            // A null target is allowed and does nothing. The result is Unit either way.
            1 -> {
                (target as (() -> Any?)?)?.invoke()
                Unit

            }
            else -> {
                val vm = target as ExploreSeriesDetailsViewModel
                // The switch load starts only when the navigation args carry a series id, and any
                // throwable it raises goes to Logger2.e.
                vm.navigationArgs.series?.let { switchId ->
                    vm.viewModelScope.asyncOn({ throwable -> Logger2.e(throwable) }) {
                        vm.loadSwitch(switchId)
                    }
                }
                // Runs whether or not a series id exists, and its return value becomes the result
                // of invoke.
                vm.headline.trigger()

            }
        }
    }
}
