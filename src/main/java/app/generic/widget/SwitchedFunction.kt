/*
 * Bundles two one-argument functions chosen by kind, each casting the receiver and argument to the
 * types that kind expects. Kind 0 repositions a confetti Party; any other kind refreshes the QR
 * scanner's permission display.
 */
package app.generic.widget

import app.ui.util.showGranted
import app.ui.util.showIcon
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.xml.KonfettiView
import nl.syrirel.app.qrcode.QRScannerFragment
import qrcode.ScanPermission

class SwitchedFunction(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? =
        when (kind) {
            // The view's width is read at call time. A width of 1080 gives a line from x -50 to
            // 1130; an unmeasured view of width 0 gives -50 to 50.
            0 -> {
                val party = argument as Party
                val view = receiver as KonfettiView
                // Emit along a line just above the top edge, slightly wider than the view
                party.copy(
                    position = Position.Absolute(-50F, -50F)
                        .between(Position.Absolute(view.width + 50F, -50F))
                )
            }
            else -> {
                // The argument's value is ignored. The granted state is read again from the
                // repository.
                argument as Boolean
                val viewModel = (receiver as QRScannerFragment).viewModel
                val granted = viewModel.repository.permissions.isGranted()
                val scope = viewModel.scope
                if (granted) {
                    showGranted(scope)
                } else {
                    showIcon(scope, ScanPermission.NoPermission)
                }
                Unit
            }
        }
}
