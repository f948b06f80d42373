/*
 * Bundles several one-argument callbacks in one class, where kind picks the casts and action
 * applied to target and the argument. Each instance needs a target whose type matches its kind, or
 * the casts throw.
 */
package app.agepicker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.lifecycleScope
import app.awards3.AwardsEnterAnimationTask
import nl.syrirel.app.performance.awards.AwardsFragment
import app.scanner.BarcodeScannerView

/**
 * Single-argument callback whose action on [target] is chosen by [kind].
 */
class CallbackAdapter(val target: Any?, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                target as MutableState<Any?>
                target.value = p1

            }

            1 -> {
                p1 as IntSize
                target as MutableIntState
                // Only the measured height is stored; the width of the IntSize is dropped.
                target.intValue = p1.height
            }

            2 -> {
                p1 as BarcodeScannerView
                target as State<(Any?) -> Unit>
                // The state's value is read at each invoke, so the scanner gets the callback
                // current at that moment.
                p1.setOnQRCode(target.value)
            }

            else -> {
                target as AwardsFragment
                // The task starts once the fragment's lifecycle reaches STARTED and is suspended
                // whenever it drops below that.
                target.lifecycleScope.launchWhenStarted(
                    AwardsEnterAnimationTask(target)
                )
            }
        }
    }
}
