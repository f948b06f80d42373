package app.ui.util

import app.log.AppLog

/** Error sink for launches whose failures are only logged. */
object Logger2 {
    @JvmStatic
    fun e(throwable: Throwable) {
        AppLog.error(throwable, throwable.message ?: "Uncaught failure")
    }
}
