/*
 * Defines how a screen shows connectivity, server, message, action-bound and dialog errors, and
 * reports whether it is offline.
 */
package app.error

import app.error.ErrorWithActionException

interface ErrorView {
    fun showConnectivityError()
    fun showServerError()
    fun showMessage(message: String)
    fun showActionError(exception: ErrorWithActionException)
    fun showDialog(
        title: String? = null,
        message: String? = null,
        buttonText: String? = null,
        action: (() -> Unit)? = null
    )
    fun isOffline(): Boolean
}
