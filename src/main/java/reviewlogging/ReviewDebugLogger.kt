package reviewlogging

import timber.log.Timber

/** Writes the review rules' messages to the debug log. */
class ReviewDebugLogger : ReviewLogger {
    override fun log(message: String) {
        Timber.tag("ReviewManager").d(message)
    }
}
