/*
 * One function object whose kind chooses between two jobs, reading its three stored values as
 * different types in each. Kind 0 commits the typed text of a numeric field and then drops focus,
 * returning Unit. Any other kind builds a BarcodeScannerView for the given Context, hands it to
 * the torch holder, sets its QR and torch handlers, binds it to the lifecycle owner and returns
 * it.
 */
package app.form

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.LifecycleOwner
import app.scanner.BarcodeScannerView
import app.scanner.TorchStateHolder
import app.schedule.ui.ClickOrObserveLambda

@Suppress("unused")
class FormLambda(
    val callbackOrState: Any,
    val focusOrOwner: Any,
    val valueState: State<*>,
    val kind: Int,
) : Function1<Any, Any> {

    /**
     * The stored objects must match the kind: each branch casts them directly, and a mismatch
     * throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val onValueChange = callbackOrState as Function1<Int, Unit>
            val focusManager = focusOrOwner as FocusManager
            val v = valueState.value as String
            // Empty or non-numeric text is not passed on; focus is cleared in either case.
            v.toIntOrNull()?.let { onValueChange(it) }
            focusManager.clearFocus()
        }
        else -> {
            val context = p1 as Context
            val torchState = callbackOrState as TorchStateHolder
            val lifecycleOwner = focusOrOwner as LifecycleOwner
            val scannerView = BarcodeScannerView(context)
            torchState.scannerView = scannerView
            @Suppress("UNCHECKED_CAST")
            scannerView.onQRCode = valueState.value as Function1<String, Unit>
            scannerView.onTorchStateLiveData = ClickOrObserveLambda(
                kind = 1,
                callbackOrState = torchState,
                focusOrOwner = lifecycleOwner,
            )
            scannerView.setup(lifecycleOwner)
            scannerView
        }
    }
}
