package fitness.performance.access

import locale.LocaleProvider

/**
 * Refreshing only forwards to the LocaleProvider delegate; this class holds no state.
 */
class PerformanceRefresher(
    private val delegate: LocaleProvider,
) {

    /**
     * Refetches performance data.
     */
    fun refresh() {
        delegate.refresh()
    }
}
