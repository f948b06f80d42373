/*
 * Reports logged in exactly when the transport's isOpen returns true.
 */
package app.session

import app.transport.Transport

internal class LoggedInCheckImpl(private val service: Transport) : LoggedInCheck {
    override fun invoke(): Boolean = service.isOpen()
}
