/*
 * Wraps the view model as a no-argument callback that calls startObservingOverview on each
 * invocation.
 */
package nl.syrirel.app.user.evribex

import evribex.EvriBexViewModel

class ErrorHandlerFunction(private val receiver: EvriBexViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.startObservingOverview()
    }
}
