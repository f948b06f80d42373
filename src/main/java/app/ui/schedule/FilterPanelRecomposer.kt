// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.scanner.QRScanner
import app.scanner.TorchStateHolder

/**
 * Kind 0 restarts FilterList and any other kind restarts QRScanner. `second` must match the chosen
 * kind's type.
 */
class FilterPanelRecomposer(
    val callback: (Any?) -> Unit,
    val second: Any,
    val modifier: Modifier?,
    val `$changed`: Int,
    val `$default`: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, force: Int) {
        when (kind) {
            0 -> {
                val onFilter = callback
                val filters = second as M7.b_2
                // FilterList takes the callback and list first and the composer and flags last, like
                // the other calls.
                FilterList(onFilter, filters, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
            }
            else -> {
                val onQRCode = callback
                val state = second as TorchStateHolder
                QRScanner(onQRCode, state, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
            }
        }
    }
}
