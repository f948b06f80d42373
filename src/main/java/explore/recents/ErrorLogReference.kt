package explore.recents

import logging.Logger2

/**
 * Shared error callback that only logs and posts no UI state.
 */
internal val ErrorLogReference: suspend (Throwable) -> Unit = {
    Logger2.logError(it)
}
