package app.compose.screen

import qrresult.QRCodeResultAction

/**
 * Binds one fixed action, turning onAction into a no-argument callback.
 */
class ActionInvoker(val onAction: Function1<QRCodeResultAction, Unit>, val action: QRCodeResultAction) : Function0<Unit> {
    override fun invoke() {
        onAction(action)
    }
}
