package app.log

import timber.log.Timber

/**
 * The app's log entry point; lines go through Timber to the planted trees.
 */
object AppLog {
    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
