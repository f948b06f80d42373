package fitness.performance.access

import app.updates.LocaleProvider

/**
 * Refreshing only forwards to the LocaleProvider delegate; this class holds no state.
 */
class PerformanceRefresher(
    private val delegate: LocaleProvider,
) {

    /**
     * Asks the home screen widgets to redraw after a booking changed.
     */
    fun refresh() {
        delegate.sendUpdateBroadcast()
    }
}
