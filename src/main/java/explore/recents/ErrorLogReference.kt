/*
 * Suspend lambda passing any throwable to Logger.logError; view-model coroutine failures end here.
 */
package explore.recents

import app.logging.Logger

internal val ErrorLogReference: suspend (Throwable) -> Unit = {
    Logger.logError(it)
}
