/*
 * Wraps a callback and one action model, so calling invoke() runs onAction(action) with no
 * arguments.
 */
package app.compose.screen

import qrresult.QRCodeResultActionUIModel

class ActionInvoker(val onAction: Function1<QRCodeResultActionUIModel, Unit>, val action: QRCodeResultActionUIModel) : Function0<Unit> {
    override fun invoke() {
        onAction(action)
    }
}
