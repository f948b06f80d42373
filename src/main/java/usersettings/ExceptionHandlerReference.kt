/*
 * Adapts a Logger2 into a suspend Throwable handler forwarding to its e method.
 */
package usersettings

import app.ui.util.Logger2

internal fun exceptionHandlerReferenceLogger(logger: Logger2): suspend (Throwable) -> Unit = logger::e
